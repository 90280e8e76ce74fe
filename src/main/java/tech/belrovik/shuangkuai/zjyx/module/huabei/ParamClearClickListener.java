/*
 * Clears one parameter row of the confirm form. It empties both text views, restores the fill-in
 * hints, blanks the stored value in adapter.paramList, removes any uploaded image URL kept under
 * the row's param code, and hides the clear button. Image-type rows also switch back from the
 * thumbnail to the text prompt.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

class ParamClearClickListener implements View.OnClickListener {

    final ConfirmParamsAdapter adapter;
    final EditText editText;
    final TextView valueView;
    final ParamModel model;
    final BaseViewHolder holder;
    final ImageView imageView;
    final ImageView clearButton;

    ParamClearClickListener(ConfirmParamsAdapter adapter, EditText editText, TextView valueView, ParamModel model, BaseViewHolder holder, ImageView imageView, ImageView clearButton) {
        this.adapter = adapter;
        this.editText = editText;
        this.valueView = valueView;
        this.model = model;
        this.holder = holder;
        this.imageView = imageView;
        this.clearButton = clearButton;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time because recycling can move the holder. A negative
        // value, meaning the row has no current adapter position, returns before anything is
        // changed.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        editText.setText("");
        valueView.setText("");
        editText.setHint("请填写" + model.getParamName());
        valueView.setHint("请填写" + model.getParamName());
        adapter.paramList.get(position).setParamValue("");
        if ("Image".equals(model.getParamType())) {
            valueView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            valueView.setHint("请选择上传图片");
            // Dropping the bitmap means the hidden ImageView no longer holds the old photo.
            imageView.setImageBitmap(null);
        }
        if (adapter.imageUrls.containsKey(model.getParamCode())) {
            adapter.imageUrls.remove(model.getParamCode());
        }
        clearButton.setVisibility(View.GONE);
    }
}
