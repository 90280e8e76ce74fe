/*
 * Makes the toolbar's menu item save the card by calling submitCard on the activity's edit
 * fragment, which initView must already have set.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ActivityToolbarListener implements CommonToolBar.TitleClickListener {
    final PersonalCardEditActivity activity;

    ActivityToolbarListener(PersonalCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.personalCardEditFragment.submitCard();
    }
}
