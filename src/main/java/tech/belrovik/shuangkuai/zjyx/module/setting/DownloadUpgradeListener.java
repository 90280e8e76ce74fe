/*
 * Handles the upgrade dialog's download button by asking the presenter to start the package
 * download, which first cancels any download already held.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DownloadUpgradeListener implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    DownloadUpgradeListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.startDownload();
    }
}
