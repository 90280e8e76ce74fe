/*
 * Toolbar menu handler for LiveTrainActivity that opens a titled list dialog of share methods from
 * R.array.live_share_list. The picked row goes to ShareMenuCallback, which reads the room back
 * through this listener's activity field.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ShareMenuClickListener implements CommonToolBar.TitleClickListener {
    final LiveTrainActivity activity;

    ShareMenuClickListener(LiveTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {

        new MaterialDialog.Builder(activity)
                .title("分享方式")
                .items(R.array.live_share_list)
                .itemsCallback(new ShareMenuCallback(this))
                .show();
    }
}
