/*
 * Passes the row picked in the gender dialog to the presenter as a one-based numeric string.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class GenderSelectListener implements MaterialDialog.ListCallback {
    final ProfileModifyFragment fragment;

    GenderSelectListener(ProfileModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Example: the first item (position 0) sends "1" and the second sends "2".
        fragment.presenter.updateField(String.valueOf(position + 1));
    }
}
