/*
 * Forwards toolbar menu taps to the owning MiniProgramActivity, which shares the stored mini
 * program code image; it holds a strong reference to that activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.miniprogram;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

/**
 * 用来监听菜单
 */
class MenuClickListener implements CommonToolBar.TitleClickListener {
    final MiniProgramActivity activity;

    MenuClickListener(MiniProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View menuView) {
        activity.shareQrcode();
    }
}
