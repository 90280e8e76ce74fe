/*
 * Handles the toolbar menu click on the mission detail screen; the click only shows a toast with
 * the edit label and sends no request.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class EditMenuClickListener implements CommonToolBar.TitleClickListener {
    final MissionDetailActivity activity;

    EditMenuClickListener(MissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        UIHelper.showToast("编辑");
    }
}
