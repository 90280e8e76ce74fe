/*
 * Runs when the delete dialog is confirmed: it looks up the path at the fragment's
 * selectedPosition, stores it in selectedPhoto and passes it to deletePhoto on the fragment's
 * presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {

    final PartnerUploadFragment fragment;

    DeleteConfirmCallback(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.selectedPhoto = fragment.adapter.getData().get(fragment.selectedPosition);
        fragment.presenter.deletePhoto(fragment.selectedPhoto);
    }
}
