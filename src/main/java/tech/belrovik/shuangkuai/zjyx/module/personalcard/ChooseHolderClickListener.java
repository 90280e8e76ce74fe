/*
 * Forwards a click on a chooser item to the adapter's delete listener, with the item's current
 * position and the ChooseBean bound to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.model.ChooseBean;

class ChooseHolderClickListener implements View.OnClickListener {
    final PersonalCardChooseAdapter adapter;
    final BaseViewHolder holder;
    final ChooseBean chooseBean;

    ChooseHolderClickListener(PersonalCardChooseAdapter adapter, BaseViewHolder holder, ChooseBean chooseBean) {
        this.adapter = adapter;
        this.holder = holder;
        this.chooseBean = chooseBean;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it follows items moved since binding. A negative
        // value means the holder maps to no item, and the click is dropped.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // If no delete listener is set, the click does nothing.
        if (adapter.deleteListener != null)
            adapter.deleteListener.onItemDelete(position, chooseBean);
    }
}
