/*
 * Handles a tap on an order-customer row. When the fragment's "mode" argument is true, it returns
 * the customer's name, phone and address to the calling activity and closes the host. Otherwise it
 * opens the customer detail screen for the row's id.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.content.Intent;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerModel;
import tech.belrovik.shuangkuai.zjyx.module.customerdetail.CustomerDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.receiptinformation.ReceiptInformationActivity;

/**
 * 订单客户
 */
class OrderItemClickListener implements CommonAdapter.OnItemClickListener {
    final OrderCustomerFragment fragment;

    OrderItemClickListener(OrderCustomerFragment orderCustomerFragment) {
        this.fragment = orderCustomerFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as an index into the adapter's data, so it must be within
        // that list.
        CustomerModel.ResultBean resultBean = ((CustomerModel.ResultBean) fragment.adapter.getData().get(position));
        Intent intent;
        if (fragment.getArguments().getBoolean("mode")) {
            intent = new Intent(fragment.activity, ReceiptInformationActivity.class);
            intent.putExtra("KEY_CUSTOMER_SELECT_NAME", resultBean.getName());
            intent.putExtra("KEY_CUSTOMER_SELECT_PHONE", resultBean.getPhone());
            intent.putExtra("KEY_CUSTOMER_SELECT_ADDRESS", resultBean.getAddress());
            // -1 is Activity.RESULT_OK; the caller reads the three KEY_CUSTOMER_SELECT extras from
            // this intent.
            fragment.activity.setResult(-1, intent);
            fragment.closeHost();
            // Returning early keeps the detail screen from opening in select mode.
            return;
        }
        intent = new Intent(fragment.activity, CustomerDetailActivity.class);
        intent.putExtra("KEY_CUSTOMER_ID", resultBean.getId());
        fragment.activity.startActivity(intent);
    }
}
