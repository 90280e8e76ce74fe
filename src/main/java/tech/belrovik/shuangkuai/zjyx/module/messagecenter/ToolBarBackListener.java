package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import android.app.Activity;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

/**
 * Toolbar back, giving the same RESULT_OK as the hardware back key.
 */
class ToolBarBackListener implements CommonToolBar.NavigationTextClickListener {

    final MessageCenterActivity activity;

    ToolBarBackListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationTextClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
