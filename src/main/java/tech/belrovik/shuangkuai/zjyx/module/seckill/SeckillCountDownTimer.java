/*
 * Counts down to one phase change of a seckill product row. A timer aimed at the start time sets
 * the row's label to in progress when it finishes and starts a second timer aimed at the end time;
 * a timer aimed at the end time marks the row as ended. onTick is empty, so only the finish
 * changes the row.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import android.os.CountDownTimer;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class SeckillCountDownTimer extends CountDownTimer {

    final SeckillItemAdapter adapter;
    final boolean isStart;
    final BaseViewHolder holder;
    final long startTime;
    final long endTime;

    SeckillCountDownTimer(SeckillItemAdapter adapter, long millisInFuture, long countDownInterval, boolean isStart, BaseViewHolder holder, long startTime, long endTime) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.isStart = isStart;
        this.holder = holder;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Status 1 is the in-progress label and 2 the ended label in setStatusText.
        if (isStart) {
            SeckillItemAdapter.applyStatusText(this.adapter, (TextView) this.holder.getView(R.id.status_tv), 1);
            this.adapter.startCountDown(this.holder, this.startTime, this.endTime, false);
        } else {
            SeckillItemAdapter.applyStatusText(this.adapter, (TextView) this.holder.getView(R.id.status_tv), 2);
        }
    }

}
