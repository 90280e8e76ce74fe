/*
 * After a successful upload, commits the image to the live room as type "image" with time 1. Its
 * address is the fixed storage host prefix plus the uploaded object key.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

class UploadSuccessRunnable implements Runnable {
    final OssUploadCallback2 info;

    UploadSuccessRunnable(OssUploadCallback2 info) {
        this.info = info;
    }

    @Override
    public void run() {
        info.presenter.activity.commitLive("https://repository1.cdn.example/"+info.objectKey,
                "image",1);
    }
}
