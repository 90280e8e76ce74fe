package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;

class DeleteClickListener implements View.OnClickListener {

    final PartnerUploadAdapter adapter;
    final BaseViewHolder holder;

    DeleteClickListener(PartnerUploadAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time. During layout it can be RecyclerView.NO_POSITION
        // (-1), and it is passed on unchecked.
        if (adapter.deleteListener != null) adapter.deleteListener.onDelete(holder.getAdapterPosition());
    }
}
