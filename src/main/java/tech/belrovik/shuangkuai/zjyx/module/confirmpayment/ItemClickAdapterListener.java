/*
 * Marks the tapped installment row as checked in the fragment's adapter, where
 * ConfirmClickListener later reads it.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class ItemClickAdapterListener implements CommonAdapter.OnItemClickListener {
    final ConfirmPaymentFragment fragment;

    ItemClickAdapterListener(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Nothing else runs here; the choice is applied only when ConfirmClickListener handles the
        // dialog button.
        this.fragment.installmentAdapter.setCheckedPosition(position);
    }
}
