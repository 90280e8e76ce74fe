/*
 * Posted work that plays downloaded audio. It takes the presenter and the object key from the
 * TokenDownloadCallback held by its DownloadCallback and calls playAudio with that key.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

class RequestRunnable implements Runnable {
    final DownloadCallback holder;

    RequestRunnable(DownloadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        TokenDownloadCallback token = this.holder.task;
        token.presenter.playAudio(token.objectKey);
    }
}
