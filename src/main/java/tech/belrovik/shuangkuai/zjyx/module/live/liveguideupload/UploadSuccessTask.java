/*
 * Runs on the UI thread after a successful OSS put: it closes the loading dialog and reports the
 * uploaded image to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

class UploadSuccessTask implements Runnable {

    final OssUploadCallback callback;

    UploadSuccessTask(OssUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.tokenCallback.presenter.view.hideLoading();
        // The network URL is a fixed host prefix plus the remote key chosen in OssTokenCallback.
        callback.tokenCallback.presenter.view.onImageUploaded(callback.tokenCallback.originalFile.getAbsolutePath(), "https://repository1.example/" + callback.remoteKey);
    }
}
