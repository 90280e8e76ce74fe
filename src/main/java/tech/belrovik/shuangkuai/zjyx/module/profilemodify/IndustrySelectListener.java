/*
 * Sends the industry picked in the single-choice dialog to the presenter as a String.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class IndustrySelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final ProfileModifyFragment fragment;
    /**
     * This is the same list that filled the dialog, so the dialog index maps directly to an entry.
     */
    final List industries;

    IndustrySelectListener(ProfileModifyFragment fragment, List industries) {
        this.fragment = fragment;
        this.industries = industries;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        fragment.presenter.updateField((String) industries.get(which));
        // Returning true lets the dialog accept the selection.
        return true;
    }
}
