/*
 * Runnable that hides the loading dialog of the presenter's view when it runs.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

class DismissLoadingTask implements Runnable {
    final LiveRecordPresenter presenter;

    DismissLoadingTask(LiveRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.hideLoading();
    }
}
