package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.model.CustomerModel;

/**
 * 意向确认
 */
class IntentionDeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final IntentionItemDeleteLongClickListener owner;
    final int position;

    IntentionDeleteConfirmCallback(IntentionItemDeleteLongClickListener intentionItemDeleteLongClickListener, int i) {
        this.owner = intentionItemDeleteLongClickListener;
        this.position = i;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The customer is looked up by the long-pressed position only when the user confirms. Its
        // id is then passed to deleteCustomer.
        this.owner.fragment.deleteCustomer(((CustomerModel.ResultBean) this.owner.fragment.adapter.getData().get(position)).getId());
    }
}
