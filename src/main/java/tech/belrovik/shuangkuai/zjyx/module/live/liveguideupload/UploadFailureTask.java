/*
 * Runs on the UI thread after a failed OSS put and only closes the loading dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

class UploadFailureTask implements Runnable {

    final OssUploadCallback callback;

    UploadFailureTask(OssUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.tokenCallback.presenter.view.hideLoading();
    }
}
