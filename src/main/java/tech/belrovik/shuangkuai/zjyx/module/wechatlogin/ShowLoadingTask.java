/*
 * Runnable that LoginSubscriber posts to the presenter's handler to show the login loading dialog
 * on that handler's thread.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

/**
 * Show the login loading dialog
 */

class ShowLoadingTask implements Runnable {
    final LoginSubscriber task;

    ShowLoadingTask(LoginSubscriber task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.presenter.view.showLoginLoadingDialog();
    }
}
