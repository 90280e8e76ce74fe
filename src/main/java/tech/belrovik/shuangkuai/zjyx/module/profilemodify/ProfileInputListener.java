/*
 * Forwards the text confirmed in the fragment's input dialog to presenter.updateField as a plain
 * String.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class ProfileInputListener implements MaterialDialog.InputCallback {
    final ProfileModifyFragment fragment;
    ProfileInputListener(ProfileModifyFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        // The gender and industry dialogs also deliver their choices through this same updateField
        // entry point.
        fragment.presenter.updateField(input.toString());
    }
}
