package tech.belrovik.shuangkuai.zjyx.rxjava;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.util.NetConnectUtils;

/**
 * Handles the positive button of the network-error dialog.
 */
class NetworkSettingCallback implements MaterialDialog.SingleButtonCallback {

    final RxSubscriber subscriber;

    NetworkSettingCallback(RxSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * The stored subscriber is not read here. Settings open through the same SKApplication.getCurrentActivity()
     * context used to build the dialog.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        NetConnectUtils.openSetting(SKApplication.getCurrentActivity());
    }
}
