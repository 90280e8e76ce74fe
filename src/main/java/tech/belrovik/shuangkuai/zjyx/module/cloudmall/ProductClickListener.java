/*
 * Click handler for one product row that reports the row's product index to the adapter's item
 * listener.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import android.view.View;

class ProductClickListener implements View.OnClickListener {
    final CloudMallAdapter.ProductViewHolder holder;
    final CloudMallAdapter adapter;
    final int position;

    ProductClickListener(CloudMallAdapter.ProductViewHolder holder, CloudMallAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding is still used; without one
        // the click does nothing.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}
