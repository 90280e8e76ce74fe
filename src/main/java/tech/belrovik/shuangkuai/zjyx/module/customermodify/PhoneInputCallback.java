/*
 * Passes confirmed phone input to the presenter's setPhone; the fragment opens this dialog only
 * for a customer without an id.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class PhoneInputCallback implements MaterialDialog.InputCallback {
    final CustomerModifyFragment fragment;

    PhoneInputCallback(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        // Empty input is dropped, so the phone cannot be cleared through this dialog.
        if (input.length() > 0) {
            fragment.presenter.setPhone(input.toString());
        }
    }
}
