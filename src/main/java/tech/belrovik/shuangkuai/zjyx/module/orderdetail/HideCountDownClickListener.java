/*
 * Click listener that dismisses the group countdown box. It plays the same 300 ms shrink-and-fade
 * as GroupCountDownTimer.onFinish on the given layout, then stops the fragment's running timer.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

class HideCountDownClickListener implements View.OnClickListener {
    private final OrderDetailFragment fragment;
    private final FrameLayout layout;

    HideCountDownClickListener(OrderDetailFragment fragment, FrameLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(layout, "scaleX", 1.0F, 0.0F);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(layout, "scaleY", 1.0F, 0.0F);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(layout, "alpha", 1.0F, 0.0F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorScaleX, animatorScaleY, animatorAlpha);
        animatorSet.setDuration(300).start();
        // The timer may not exist, hence the null check. Cancelling a CountDownTimer stops further
        // onTick text updates and keeps onFinish from replaying the animation.
        if (fragment.groupCountDownTimer != null) {
            fragment.groupCountDownTimer.cancel();
        }
    }
}
