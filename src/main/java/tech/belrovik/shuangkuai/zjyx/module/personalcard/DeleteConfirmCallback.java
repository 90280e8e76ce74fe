/*
 * Runs when the user confirms a delete. It drops the image path from the activity's cache records
 * and removes the chooser item at the position captured when the dialog opened.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.model.ChooseBean;

class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * This is the delete listener that opened the dialog; only its activity field is used.
     */
    final ChooseItemDeleteListener adapter;
    final ChooseBean chooseBean;
    final int position;

    DeleteConfirmCallback(ChooseItemDeleteListener adapter, ChooseBean chooseBean, int position) {
        this.adapter = adapter;
        this.chooseBean = chooseBean;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // getPath returns Object, so the cast assumes a String path; any other type throws
        // ClassCastException. A path missing from the records leaves them unchanged.
        adapter.activity.cacheRecords.remove((String) chooseBean.getPath());
        adapter.activity.chooseAdapter.removeItem(position);
    }
}
