/*
 * Copies the text typed in a parameter row into the adapter's parameter list, and shows the row's
 * status icon only while that text is non-empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

class ParamTextWatcher implements TextWatcher {
    final ConfirmParamsAdapter adapter;
    final BaseViewHolder holder;
    final ImageView statusIcon;

    ParamTextWatcher(ConfirmParamsAdapter adapter, BaseViewHolder holder, ImageView statusIcon) {
        this.adapter = adapter;
        this.holder = holder;
        this.statusIcon = statusIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The position is read on each change, so a recycled holder writes to the row it shows
        // now. A negative position, meaning the holder has no row, skips the update.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.paramList.get(position).setParamValue(editable.toString());
        // Empty text is still stored into the model, as an empty string, before the icon is
        // hidden.
        if (editable.toString().length() > 0) {
            statusIcon.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setVisibility(View.GONE);
        }
    }
}
