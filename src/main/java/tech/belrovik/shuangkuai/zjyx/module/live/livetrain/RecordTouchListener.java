/*
 * Press-and-hold recording control. On press it starts recording through the presenter and, if
 * that succeeds, shows the bottom bar and starts a one-second countdown driven by
 * RecordCountdownConsumer. On release it resets the countdown to 120, hides the bar and stops the
 * timer; it then sends with reloadData, or, for a hold of 1 s or less, stops recording and shows a
 * toast. The state lives in fragment fields shared with the consumer, and every touch is consumed.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class RecordTouchListener implements View.OnTouchListener {
    final LiveTrainFragment fragment;

    RecordTouchListener(LiveTrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN: start recording and the countdown
            case 0:
                // With no presenter, isRecording keeps its earlier value.
                if (this.fragment.presenter != null) {
                    this.fragment.isRecording = this.fragment.presenter.startRecording();
                }

                if (this.fragment.isRecording) {
                    this.fragment.touchDownTime = System.currentTimeMillis();
                    this.fragment.getBottomBar().setVisibility(0);
                    this.fragment.getTimeView().setText("录音中," + this.fragment.maxChars + "s后自动发送");
                    // The interval fires at once and then every second; the Disposable is stored
                    // on the fragment so that both release and the countdown's zero case can stop
                    // it.
                    this.fragment.disposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS).compose(RxUtils.schedulerTransformer()).subscribe(new RecordCountdownConsumer(this));
                }
                break;
            // ACTION_UP: stop the countdown and send, or discard recordings shorter than 1s
            case 1:
                // Reset on release so the next press starts from 120 even after an auto-send left
                // the count at -1.
                this.fragment.maxChars = 120;
                this.fragment.getBottomBar().setVisibility(8);
                // The guard covers a press where recording never started (disposable still null)
                // and the case where the countdown has already disposed it.
                if (this.fragment.disposable != null && !this.fragment.disposable.isDisposed()) {
                    this.fragment.disposable.dispose();
                }

                if (this.fragment.isRecording) {
                    // The check is strictly greater than 1000 ms, so a hold of exactly 1000 ms
                    // counts as too short.
                    if (System.currentTimeMillis() - this.fragment.touchDownTime > 1000L) {
                        this.fragment.reloadData();
                    } else {
                        if (this.fragment.presenter != null) {
                            this.fragment.presenter.stopRecording();
                        }

                        UIHelper.showToast("录音时长不能小于1s");
                    }
                }
        }

        return true;
    }
}
