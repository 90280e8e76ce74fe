/*
 * Toolbar listener whose menu click shares through the activity's fragment field, so it needs
 * initView to have set that field first.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ShareMenuListener implements CommonToolBar.TitleClickListener {

    final CreateQrCodeActivity activity;

    ShareMenuListener(CreateQrCodeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMenuClick(View view) {
        activity.fragment.shareQrCode();
    }
}
