/*
 * Lists what the summary presenter calls on its screen: render rows, toggle the spinner, and store
 * the keyword and order of the last search whose reply arrived. The inherited onResult receives
 * the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskDataListModel;

/**
 * 任务数据页
 */

public interface TaskDataView extends ResultCallback<TaskDataPresenter> {


    void renderList(List<TaskDataListModel.ResultBean> list);

    void hideRefreshing();

    void showRefreshing();

    void setKeyword(String keyword);

    void setSortOrder(String orderBy);

}
