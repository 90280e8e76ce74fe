/*
 * Android CountDownTimer that rewrites a TextView on every tick with the remaining group-buy slot
 * count and the time left, then shrinks and fades a FrameLayout when time runs out. The slot count
 * and both views are fixed at construction. Total and interval go straight to CountDownTimer, in
 * milliseconds. HideCountDownClickListener plays the same animation when the user closes the box.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class GroupCountDownTimer extends CountDownTimer {
    private final OrderDetailFragment fragment;
    private final int remainingCount;
    private final TextView textView;
    private final FrameLayout layout;

    GroupCountDownTimer(OrderDetailFragment fragment, long total, long interval,
                        int remainingCount, TextView textView, FrameLayout layout) {
        super(total, interval);
        this.fragment = fragment;
        this.remainingCount = remainingCount;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public void onFinish() {
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(layout, "scaleX", 1.0F, 0.0F);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(layout, "scaleY", 1.0F, 0.0F);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(layout, "alpha", 1.0F, 0.0F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorScaleX, animatorScaleY, animatorAlpha);
        animatorSet.setDuration(300).start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The whole text is rebuilt on every tick, so the remaining time shown always comes from
        // millisUntilFinished.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("剩余").append(String.valueOf(remainingCount)).append("个名额就要成团，该团于")
                .append(UIHelper.formatCountDown(millisUntilFinished)).append("后结束");
        // Colors the range from index 2, right after the two-character prefix, up to 3 plus the
        // digit count of the slot number. For a count of 5 the span is [2, 4), covering the digit
        // and the character after it.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F75F7B")), 2, 3 + String.valueOf(remainingCount)
                .length(), Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
    }
}
