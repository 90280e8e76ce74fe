/*
 * Forwards a click on a row's accept control to the adapter's accept listener, and does nothing
 * while none is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

final class AcceptClickListener implements View.OnClickListener {
    final BusinessCollectionAdapter adapter;

    final BaseViewHolder holder;

    AcceptClickListener(BusinessCollectionAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            // The position is read when the click happens, not when the row was bound.
            adapter.listener.onAccept(holder.getAdapterPosition());
        }
    }
}
