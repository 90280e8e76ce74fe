/*
 * Clears the signature pad when the menu item on the signing screen's toolbar is tapped, and does
 * nothing while the activity's signatureView is still null.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class AutoGraphMenuListener implements CommonToolBar.TitleClickListener {
    final AutoGraphActivity activity;

    AutoGraphMenuListener(AutoGraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        if (null != activity.signatureView) {
            activity.signatureView.clear();
        }
    }
}
