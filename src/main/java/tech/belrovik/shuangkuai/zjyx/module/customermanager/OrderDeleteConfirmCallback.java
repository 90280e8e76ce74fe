/*
 * On the dialog's confirm button, looks up the customer at the long-pressed position and asks the
 * order fragment to delete it by id.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.model.CustomerModel;

/**
 * 客户删除确认
 */
class OrderDeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final OrderItemDeleteLongClickListener owner;
    final int position;

    OrderDeleteConfirmCallback(OrderItemDeleteLongClickListener orderItemDeleteLongClickListener, int i) {
        this.owner = orderItemDeleteLongClickListener;
        this.position = i;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The row is read from the adapter at confirm time, so it is whatever row sits at that
        // index when the button is pressed.
        this.owner.fragment.deleteCustomer3(((CustomerModel.ResultBean) this.owner.fragment.adapter.getData().get(position)).getId());
    }
}
