/*
 * Runs on the UI thread after a failed upload and only hides the loading dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

class UploadFailureRunnable implements Runnable {
    final OssUploadCallback task;

    UploadFailureRunnable(OssUploadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.task.presenter.view.hideLoading();
    }
}
