/*
 * Forwards a tap on the toolbar menu to the activity so it shows its popup menu; the tapped view
 * itself is not used.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class MenuClickListener implements CommonToolBar.TitleClickListener {
    final PersonalCardActivity activity;

    MenuClickListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View menuView) {
        activity.showPopupMenu();
    }
}
