/*
 * Confirm-button handler for the profile load-error dialog. It calls fragment.reloadUserInfo,
 * which closes the hosting screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ReloadClickListener implements MaterialDialog.SingleButtonCallback {
    final ProfileModifyFragment fragment;
    ReloadClickListener(ProfileModifyFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.reloadUserInfo();
    }
}
