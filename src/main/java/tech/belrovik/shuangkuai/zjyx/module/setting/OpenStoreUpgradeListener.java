/*
 * Handles the upgrade dialog's store button as the alternative to the direct download. It opens
 * the URL from FilesPath.getYingYongBaoUrl through ShareUtil.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

class OpenStoreUpgradeListener implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    OpenStoreUpgradeListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Unlike the download button, this leaves the presenter's download task untouched.
        ShareUtil.Companion.getInstance().openUrl(fragment.activity, FilesPath.getYingYongBaoUrl());
    }
}
