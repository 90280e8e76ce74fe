/*
 * Contract for the exam screen: the presenter loads a paper by the view's paper id and submits
 * answers, calling setResult with the paper and commitSuccess after an accepted submission. The
 * view also exposes text widgets for the description, questions, count and countdown, and toggles
 * for an index view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommitModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperDetailModel;

public interface LiveExamContract {
    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void hideIndexV();

        boolean isShow();

        void showIndexV();

        TextView getDesTv();

        TextView getQuestionsTv();

        int getPaperId();

        TextView getCountTv();

        TextView getCountDownTv();

        void keyBack();

        void setResult(ExamCoursePaperDetailModel.ResultBean result);

        void commitSuccess();
    }

    interface Presenter extends BasePresenter {

        void commitResult(List<ExamCommitModel> list);

    }
}
