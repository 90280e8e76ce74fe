package tech.belrovik.shuangkuai.zjyx.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the field has text and focus, and hides it when the text is empty.
 */
class ClearTextWatcher implements TextWatcher {
    final ClearEditText editText;

    ClearTextWatcher(ClearEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.setDrawable(editText.hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
