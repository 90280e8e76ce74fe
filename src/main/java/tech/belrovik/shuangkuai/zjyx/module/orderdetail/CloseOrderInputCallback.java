/*
 * Input callback for the close-order dialog's input field, created by the menu listener when the
 * dialog is built; it keeps a reference to that owning listener.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class CloseOrderInputCallback implements MaterialDialog.InputCallback {
    private final OrderDetailMenuClickListener ownerClickListener;

    CloseOrderInputCallback(OrderDetailMenuClickListener ownerClickListener) {
        this.ownerClickListener = ownerClickListener;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

    }
}
