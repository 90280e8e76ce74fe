/*
 * Forwards the zero-based position chosen in the level dialog to the presenter's setLevel; the
 * fragment lists CustomerLevel descriptions in declaration order without the last constant.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class LevelSelectCallback implements MaterialDialog.ListCallbackSingleChoice {
    final CustomerModifyFragment fragment;

    LevelSelectCallback(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        fragment.presenter.setLevel(which);
        return false;
    }
}
