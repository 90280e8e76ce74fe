/*
 * Turns a long press on an intention-customer row into a delete confirmation dialog; the delete
 * itself runs only from the dialog's positive button.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

/**
 * 意向删除
 */
class IntentionItemDeleteLongClickListener implements CommonAdapter.OnItemLongClickListener {
    final IntentionCustomerFragment fragment;

    IntentionItemDeleteLongClickListener(IntentionCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Because the dialog cannot be cancelled, only its confirm or cancel button closes it.
        new MaterialDialog.Builder(this.fragment.activity).content("确认删除该客户？").
                positiveText(R.string.confirm).
                onPositive(new IntentionDeleteConfirmCallback(this, position)).
                negativeText(R.string.cancel).
                cancelable(false).
                show();
        // Returning true consumes the long press so no click follows it.
        return true;
    }
}
