/*
 * Called with the text confirmed in the name input dialog; converts it to a String and passes it,
 * even when empty, to the presenter's setName.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class NameInputCallback implements MaterialDialog.InputCallback {
    final CustomerModifyFragment fragment;

    NameInputCallback(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        fragment.presenter.setName(input.toString());
    }
}
