/*
 * Handles the toolbar menu tap in NetworkRegisterActivity2 by asking for confirmation that
 * re-editing clears all data. Only the positive button has a callback, ResubmitConfirmCallback,
 * which reaches the activity through this listener's activity field.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ResubmitMenuClickListener implements CommonToolBar.TitleClickListener {

    final NetworkRegisterActivity2 activity;

    ResubmitMenuClickListener(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        new MaterialDialog.Builder(activity).content("重新编辑将会清空所有数据，是否确定重新编辑？")
                .positiveText(R.string.confirm)
                .onPositive(new ResubmitConfirmCallback(this))
                .negativeText(R.string.cancel)
                .show();
    }

}
