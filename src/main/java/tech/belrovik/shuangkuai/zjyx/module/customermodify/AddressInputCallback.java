/*
 * Called with the text confirmed in the address input dialog; converts it to a String and passes
 * it to the fragment's presenter as the new address.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class AddressInputCallback implements MaterialDialog.InputCallback {
    final CustomerModifyFragment fragment;

    AddressInputCallback(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        fragment.presenter.setAddress(input.toString());
    }
}
