/*
 * Forwards a tap on the toolbar's navigation text to NetworkRegisterActivity2.confirmExit, passing
 * nothing from the tapped view.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolBarBackListener implements CommonToolBar.NavigationTextClickListener {

    final NetworkRegisterActivity2 activity;

    ToolBarBackListener(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationTextClick(View view) {
        activity.confirmExit();
    }

}
