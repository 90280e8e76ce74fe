/*
 * Runs on each countdown tick during recording. It shows the fragment's maxChars as the seconds
 * left; at zero it hides the bar, disposes the timer and calls reloadData to send the recording.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import io.reactivex.functions.Consumer;

class RecordCountdownConsumer implements Consumer<Long> {
    final RecordTouchListener touchListener;

    RecordCountdownConsumer(RecordTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void accept(Long tick) {
        if (this.touchListener.fragment.maxChars == 0) {
            // Countdown finished: hide the recording bar and send automatically
            this.touchListener.fragment.getBottomBar().setVisibility(8);
            this.touchListener.fragment.disposable.dispose();
            this.touchListener.fragment.reloadData();
        } else {
            this.touchListener.fragment.getTimeView().setText("录音中," + this.touchListener.fragment.maxChars + "s后自动发送");
        }

        RecordTouchListener touchListener = this.touchListener;
        // The decrement comes after the check: starting from 120, the text shows 120 down to 1,
        // the 121st tick (at 0) ends the recording, and maxChars is left at -1.
        --touchListener.fragment.maxChars;
    }
}
