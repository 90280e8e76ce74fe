/*
 * Runs on the UI thread after a successful upload: it hides loading and shows the cover from the
 * local file, and passes the object's URL on for submit.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

class UploadSuccessRunnable implements Runnable {
    final OssUploadCallback task;

    UploadSuccessRunnable(OssUploadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.task.presenter.view.hideLoading();
        task.task.presenter.view.showCover(task.task.originalFile.getAbsolutePath(),
                "https://repository1.example/" + task.objectKey);
    }
}
