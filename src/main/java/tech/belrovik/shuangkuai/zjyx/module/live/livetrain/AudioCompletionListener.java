/*
 * Releases the presenter's shared media player when playback finishes, sets that field to null so
 * the released player is not used through it again, then tells the view that playback stopped.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final LiveRecordPresenter presenter;

    AudioCompletionListener(LiveRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        this.presenter.player.stop();
        this.presenter.player.release();
        this.presenter.player = null;
        this.presenter.view.onPlaybackStopped();
    }
}
