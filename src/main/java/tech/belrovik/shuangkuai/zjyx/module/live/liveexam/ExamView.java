/*
 * Contract the exam presenter drives: loading-dialog control, showing the fetched paper, supplying
 * the paper id to load and moving on to the result screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperDetailModel;

public interface ExamView extends ResultCallback<ExamPresenter> {
  void dismissLoading();

  void showLoading();

  void showPaper(ExamCoursePaperDetailModel.ResultBean resultBean);

  int getPaperId();

  void navigateToResult();
}
