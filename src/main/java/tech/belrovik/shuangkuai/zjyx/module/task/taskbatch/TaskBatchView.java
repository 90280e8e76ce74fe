/*
 * Contract that TaskBatchFragment fulfils for its presenter: it supplies the catalog filter id,
 * toggles the refresh indicator, and receives catalogs, statuses and batches. onResult, inherited
 * from ResultCallback, hands it the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskCatalogModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;

public interface TaskBatchView extends ResultCallback<TaskBatchPresenter> {

    int getCatalogId();

    void hideRefresh();

    void showRefresh();

    void showCatalogs(List<TaskCatalogModel.ResultBean> data);

    void showStatuses(List<TaskStatusModel.ResultBean> data);

    void showBatches(List<TaskBatchModel.ResultBean> data);
}
