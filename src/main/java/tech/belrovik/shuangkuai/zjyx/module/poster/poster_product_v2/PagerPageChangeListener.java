/*
 * Keeps the activity's controls in step with the poster template page just selected, then calls
 * saveOrShare for that page.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.support.v4.view.ViewPager;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

/**
 * 监听海报模版滑动的监听器
 */
class PagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PosterProductActivity activity;

    PagerPageChangeListener(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 fragments, position 0 gives havePrevious false and position 2 gives haveNext
        // false; INVISIBLE hides that arrow but keeps its space.
        boolean haveNext = position < activity.mFragments.size() - 1;
        boolean havePrevious = position > 0;
        activity.getView(R.id.btn_poster_cursor_left).setVisibility(havePrevious ? View.VISIBLE
                : View.INVISIBLE);
        activity.getView(R.id.btn_poster_cursor_right).setVisibility(haveNext ? View.VISIBLE :
                View.INVISIBLE);

        try {
            // The replace-photo button is hidden on a PersonalCard page; a failure here is only
            // logged, so the hint update and saveOrShare still run.
            activity.getView(R.id.btn_replace_photo).setVisibility(activity.getCurrentFragment().dispatchVisible() ? View.INVISIBLE : View.VISIBLE);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }

        // A Fifty page removes the hint entirely with GONE; every other mode shows it.
        activity.getView(R.id.layout_poster_hint).setVisibility(activity.getCurrentFragment().dispatchInvisible() ? View.GONE : View.VISIBLE);
        activity.saveOrShare();
    }
}
