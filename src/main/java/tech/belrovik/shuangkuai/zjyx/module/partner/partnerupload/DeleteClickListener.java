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
        // (-1); then the click is ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        if (adapter.deleteListener != null) adapter.deleteListener.onDelete(position);
    }
}
