/*
 * Presenter contract for the exam screen: besides the lifecycle hooks it accepts the per-question
 * answers to submit.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommitModel;

public interface ExamPresenter extends LifecycleCallback {
  void submitAnswers(List<ExamCommitModel> models);
}
