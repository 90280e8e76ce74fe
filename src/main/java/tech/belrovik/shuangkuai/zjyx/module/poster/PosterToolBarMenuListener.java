/*
 * Handles the toolbar callback by saving the current poster straight away, with no confirm dialog.
 * It uses the same page-to-type casts as the menu-text handler: page 0 is the group-buy fragment
 * only when the activity reports group buy, and every other page is a PosterFragment. A null
 * fragment list makes the call do nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class PosterToolBarMenuListener implements CommonToolBar.TitleClickListener {

    final PosterActivity activity;

    PosterToolBarMenuListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        if (activity.fragments == null) {
            return;
        }
        if (activity.viewPager.getCurrentItem() == 0) {
            if (activity.isGroupBuy()) {
                ((PosterGroupBuyFragment) activity.fragments.get(activity.viewPager.getCurrentItem())).savePoster();
            } else {
                ((PosterFragment) activity.fragments.get(activity.viewPager.getCurrentItem())).savePoster();
            }
        } else {
            ((PosterFragment) activity.fragments.get(activity.viewPager.getCurrentItem())).savePoster();
        }
    }
}
