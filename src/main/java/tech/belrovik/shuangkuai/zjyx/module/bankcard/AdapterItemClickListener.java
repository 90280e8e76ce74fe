/*
 * Forwards a click on a card row's unbind button to the adapter's item click listener, with the
 * row position captured at bind time. It does nothing while no listener is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import android.view.View;

class AdapterItemClickListener implements View.OnClickListener {

    final BindBankcardAdapter adapter;
    final int position;

    AdapterItemClickListener(BindBankcardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(v, position);
        }
    }

}
