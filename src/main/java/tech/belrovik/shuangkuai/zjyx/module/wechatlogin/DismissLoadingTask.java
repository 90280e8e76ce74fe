/*
 * Runnable that LoginSubscriber posts to the presenter's handler to close the login loading dialog
 * on that handler's thread.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

/**
 * Dismiss the login loading dialog
 */

class DismissLoadingTask implements Runnable {
    final LoginSubscriber task;

    DismissLoadingTask(LoginSubscriber task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.presenter.view.dismissPendingDialog();
    }
}
