/*
 * Handles one summary-search reply. It carries the keyword and sort order its request was sent
 * with, and on success stores both in the view before rendering the rows. showLoading and
 * hideLoading toggle the refresh spinner, and _onError runs no code here.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import tech.belrovik.shuangkuai.zjyx.model.TaskDataListModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TaskDataListSubscriber extends RxSubscriber<TaskDataListModel> {
    final TaskDataPresenterImpl presenter;
    /**
     * Written to the view only in _onNext, so a failed search leaves the view's stored keyword and
     * order as they were.
     */
    private final String keyword;
    private final String sortOrder;

    TaskDataListSubscriber(TaskDataPresenterImpl presenter, boolean isShowLoading, boolean isSpecial, String keyword, String sortOrder) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
        this.keyword = keyword;
        this.sortOrder = sortOrder;
    }

    @Override
    protected void _onNext(TaskDataListModel response) {
        presenter.view.setKeyword(keyword);
        presenter.view.setSortOrder(sortOrder);
        presenter.view.renderList(response.getResult());
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void showLoading() {
        presenter.view.showRefreshing();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideRefreshing();
    }
}
