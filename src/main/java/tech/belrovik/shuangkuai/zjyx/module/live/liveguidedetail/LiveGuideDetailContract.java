/*
 * Defines the view and presenter pair for one template's feedback list: the view supplies the
 * template id the request needs, renders the feedback entries, and exposes its title, title text
 * view and a string list.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail;

import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.FeedBackModel;

public interface LiveGuideDetailContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showFeedBack(List<FeedBackModel.ResultBean> result);

        TextView getTitleTv();

        List<String> getJson();

        int getTemplateId();

        String getTitle();
    }

    interface Presenter extends BasePresenter {

    }
}
