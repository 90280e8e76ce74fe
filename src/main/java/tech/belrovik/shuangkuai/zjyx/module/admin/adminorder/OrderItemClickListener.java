/*
 * Opens the order detail screen for the tapped row, passing the id of the order at that position
 * in the adapter's current data. The position indexes adapter.getData(), so it must match the rows
 * shown.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail.AdminOrderDetailActivity;

class OrderItemClickListener implements CommonAdapter.OnItemClickListener {

    final AdminOrderFragment fragment;

    OrderItemClickListener(AdminOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int pos) {
        AdminOrderDetailActivity.start(fragment.activity,fragment.adapter.getData().get(pos).getId());
    }
}
