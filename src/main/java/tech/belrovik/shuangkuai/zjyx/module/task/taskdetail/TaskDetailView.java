/*
 * Contract the detail fragment fulfils for its presenter: supply the mission id, render the
 * detail, toggle loading and react to a successful acceptance. The presenter itself arrives
 * through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdetail;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;

public interface TaskDetailView extends ResultCallback<TaskDetailPresenter> {
    String getMissionId();

    void showDetail(TaskDetailModel.ResultBean resultBean);

    void showLoading();

    void hideLoading();

    void showReceiveSuccess();
}
