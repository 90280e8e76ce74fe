/*
 * Posted to the UI thread after a failed image upload, it only dismisses the activity's loading
 * indicator, reached through the callback's OssTokenCallback2.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

class UploadFailureRunnable implements Runnable {
    final OssUploadCallback2 info;

    UploadFailureRunnable(OssUploadCallback2 info) {
        this.info = info;
    }

    @Override
    public void run() {
        info.presenter.activity.dismissLoading();
    }
}
