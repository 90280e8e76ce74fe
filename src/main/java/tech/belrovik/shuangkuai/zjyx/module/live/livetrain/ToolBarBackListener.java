/*
 * Toolbar back action for LiveRoomImageActivity: it finishes the screen with RESULT_OK and returns
 * the activity's own launch intent as the result data.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.app.Activity;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolBarBackListener implements CommonToolBar.NavigationTextClickListener {
    final LiveRoomImageActivity activity;

    ToolBarBackListener(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationTextClick(View view) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
