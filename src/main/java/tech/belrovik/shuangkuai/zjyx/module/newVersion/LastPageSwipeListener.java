/*
 * Touch listener on the guide ViewPager that turns a swipe on the final slide into the continue
 * action. It stores the press X in the fragment on ACTION_DOWN and compares it with the release X
 * on ACTION_UP.
 */
package tech.belrovik.shuangkuai.zjyx.module.newVersion;

import android.view.MotionEvent;
import android.view.View;

class LastPageSwipeListener implements View.OnTouchListener {

    final NewVersionFragment fragment;

    LastPageSwipeListener(NewVersionFragment outerFragment) {
        this.fragment = outerFragment;
    }

    // A left swipe of more than 150px on the last page continues past the guide.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Kept in the fragment so the later ACTION_UP can measure the travel from this
                // point.
                fragment.touchStartX = motionEvent.getX();
                break;
            case MotionEvent.ACTION_UP:
                boolean isLastPage = fragment.viewPager.getCurrentItem() == fragment.pageCount - 1;
                if (isLastPage) {
                    // The distance is positive when the finger moved left. For example, a press at
                    // 500 and a release at 300 gives 200, which passes the 150 threshold.
                    float distance = fragment.touchStartX - motionEvent.getX();
                    if (distance > 150) {
                        fragment.presenter.onContinue();
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the ViewPager still scrolls normally.
        return false;
    }
}
