/*
 * Toggles a row's clear button from its shown value: visible for any text, gone when empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Watches the shown value of a selectable param row; the clear button shows only while it is
 * non-empty.
 */
class ParamValueTextWatcher implements TextWatcher {
    final ConfirmParamsAdapter adapter;
    /**
     * The button this watcher drives; the watcher only changes its visibility.
     */
    final ImageView clearButton;

    ParamValueTextWatcher(ConfirmParamsAdapter adapter, ImageView clearButton) {
        this.adapter = adapter;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any character, including a space, counts as content and shows the button.
        if (editable.toString().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            // GONE instead of INVISIBLE also frees the button's layout space.
            clearButton.setVisibility(View.GONE);
        }
    }
}
