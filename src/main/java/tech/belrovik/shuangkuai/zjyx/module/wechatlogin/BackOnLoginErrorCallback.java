/*
 * Dialog button callback that closes the login page; the fragment puts it on the positive button
 * of the dialog shown when WeChat authorization reports an error.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Leave the page
 */

class BackOnLoginErrorCallback implements MaterialDialog.SingleButtonCallback {
    final WechatLoginFragment fragment;

    BackOnLoginErrorCallback(WechatLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.exitPage();
    }
}
