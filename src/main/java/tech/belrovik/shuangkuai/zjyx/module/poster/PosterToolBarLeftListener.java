/*
 * Handles a click on the toolbar's menu text by opening the save dialog of the current poster
 * page. It does nothing while the activity's fragment list is null.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class PosterToolBarLeftListener implements CommonToolBar.MenuTextClickListener {

    final PosterActivity activity;

    PosterToolBarLeftListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuTextClick(View v) {
        if (activity.fragments == null) {
            return;
        }
        // Page 0 is cast to PosterGroupBuyFragment when the activity reports group buy, and to
        // PosterFragment otherwise. Every other page is cast to PosterFragment. For example, in
        // group buy, page 1 still uses PosterFragment. The fragment list order must match these
        // casts, or a ClassCastException is thrown.
        if (activity.viewPager.getCurrentItem() == 0) {
            if (activity.isGroupBuy()) {
                ((PosterGroupBuyFragment) activity.fragments.get(activity.viewPager.getCurrentItem())).showSaveDialog();
            } else {
                ((PosterFragment) activity.fragments.get(activity.viewPager.getCurrentItem())).showSaveDialog();
            }
        } else {
            ((PosterFragment) activity.fragments.get(activity.viewPager.getCurrentItem())).showSaveDialog();
        }
    }
}
