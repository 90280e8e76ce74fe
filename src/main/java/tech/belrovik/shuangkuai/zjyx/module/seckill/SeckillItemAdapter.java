/*
 * Binds each product of one seckill session to a row: image, name, price, commission, a sold
 * percentage bar and a status label. Rows whose sale has not started or not ended get a
 * SeckillCountDownTimer that changes the label at the next phase change. Each started timer is
 * stored in timers so cancelAll can stop them all. Tapping a row opens the product page.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.SeckillProductModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SeckillItemAdapter extends CommonAdapter<SeckillProductModel.ResultBean.SeckillProductListBean> {

    /**
     * Keyed by the item view's hashCode, so a recycled row replaces its earlier entry instead of
     * adding a new one.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();

    public SeckillItemAdapter() {
    }

    // 供倒计时器调用私有的 setStatusText
    static void applyStatusText(SeckillItemAdapter adapter, TextView statusTV, int seckillStatus) {
        adapter.setStatusText(statusTV, seckillStatus);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.seckill_product_item_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillProductModel.ResultBean.SeckillProductListBean data, int position) {
        holder.loadImage(R.id.product_iv, data.getAdImage())
                .setText(R.id.product_name_tv, data.getProductName())
                .setText(R.id.price_tv, String.format(UIHelper.getString(R.string.seckill_price), data.getSeckillPrice() + " "))
                .setText(R.id.maker_tv, String.format(UIHelper.getString(R.string.make_money), data.getCommission()));

        ProgressBar progressBar = holder.getView(R.id.seckill_pb);
        TextView countTV = holder.getView(R.id.seckill_count_tv);
        // Example: 30 sold with 70 left gives 30 * 100 / 100 = 30.0, shown as "30.0%" with the bar
        // at 30.
        float percent = calcPercent(data.getAlreadySaleNum(), data.getSeckillStock());
        progressBar.setProgress((int) percent);
        countTV.setText(percent + "%");
        TextView statusTV = holder.getView(R.id.status_tv);
        // The status from the data is shown first; the stock check and the timers below may
        // overwrite it.
        setStatusText(statusTV, data.getSeckillStatus());

        // With no stock the row reads sold out at 100%, but a countdown started below can still
        // change the label when it finishes.
        if (data.getSeckillStock() == 0) {
            setStatusText(statusTV, 3);
            progressBar.setProgress(100);
            countTV.setText("100%");
        }

        // Start and end times arrive in seconds and are turned into milliseconds to compare with
        // the clock.
        long startTime = data.getStartTime() * 1000L;
        long endTime = data.getEndTime() * 1000L;
        long now = System.currentTimeMillis();
        // Before the start, count down to the start; during the sale, count down to the end; after
        // the end, only stop a timer left on a recycled holder.
        if (startTime > now) {
            startCountDown(holder, startTime, endTime, true);
        } else if (endTime > now) {
            startCountDown(holder, startTime, endTime, false);
        } else if (holder.getCountDownTimer() != null) {
            holder.getCountDownTimer().cancel();
        }

        holder.itemView.setOnClickListener(new ProductClickListener(this, data));
    }

    private void setStatusText(TextView statusTV, int seckillStatus) {
        switch (seckillStatus) {
            case 0:
                statusTV.setText("未开始");
                statusTV.setBackgroundResource(R.drawable.seckill_not_start);
                break;
            case 1:
                statusTV.setText("抢购中");
                statusTV.setBackgroundResource(R.drawable.seckill_count_time_bg);
                break;
            case 2:
                statusTV.setText("已结束");
                statusTV.setBackgroundResource(R.drawable.seckill_not_start);
                break;
            case 3:
                statusTV.setText("已售罄");
                statusTV.setBackgroundResource(R.drawable.seckill_not_start);
                break;
        }
    }

    final void startCountDown(BaseViewHolder holder, long startTime, long endTime, boolean isStart) {
        // A holder keeps one timer at a time; the old one is cancelled first so a recycled row is
        // not changed by an earlier product's timer.
        if (holder.getCountDownTimer() != null)
            holder.getCountDownTimer().cancel();
        long countTime;
        if (isStart) {
            // Example: a start 30 seconds away gives countTime 30000, counted in 1000 ms steps.
            countTime = startTime - System.currentTimeMillis();
        } else {
            countTime = endTime - System.currentTimeMillis();
        }
        // start() returns the timer itself, so the running timer is what the holder stores.
        holder.setCountDownTimer(new SeckillCountDownTimer(this, countTime, 1000, isStart, holder, startTime, endTime).start());
        timers.put(holder.itemView.hashCode(), holder.getCountDownTimer());
    }

    /**
     * 取消所有定时器
     */
    public void cancelAll() {
        if (timers == null) {
            return;
        }

        // Each stored timer is cancelled, so no pending onFinish will change a row afterwards.
        for (int i = 0, n = timers.size(); i < n; i++) {
            CountDownTimer timer = timers.get(timers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }


    private float calcPercent(int alreadySale, int stock) {
        // Sold plus remaining stock, so the percentage is the share sold out of all that was
        // offered.
        int total = stock + alreadySale;
        // Zero total returns 0 instead of dividing by zero, which would give NaN.
        if (total == 0)
            return 0;

        float result = (float) alreadySale * 100 / total;
        // Caps the percentage at 100 when the figures give more.
        if (result > 100)
            result = 100;

        // Rounds to two decimals through a US-locale string, so the decimal point is always '.'
        // and parseFloat can read it; e.g. 1 sold of 3 gives 33.333332, then "33.33", then 33.33.
        return Float.parseFloat(String.format(Locale.US, "%.2f", result));
    }

}
