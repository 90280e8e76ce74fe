/*
 * Stores the tapped position in the fragment first, because DeleteConfirmCallback reads
 * selectedPosition once the dialog is confirmed.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

class DeleteListener implements PartnerUploadAdapter.OnDeleteListener {

    final PartnerUploadFragment fragment;

    DeleteListener(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(int position) {
        fragment.selectedPosition = position;
        fragment.showDeleteConfirm();
    }
}
