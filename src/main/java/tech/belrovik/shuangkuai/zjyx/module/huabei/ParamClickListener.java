/*
 * Opens the input for one order parameter row when it is tapped, choosing by the row's type. Check
 * opens a multi-choice dialog, Image a photo menu, and Address a callback to the adapter's address
 * listener. Any other type opens a single-choice dialog. Choice lists come from the parameter
 * value parsed as a JSON array of strings, and the current selection is read from the value view's
 * tag. The dialog callbacks receive this listener, so they reach the row's model, value view and
 * holder through its fields.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

class ParamClickListener implements View.OnClickListener {
    final ConfirmParamsAdapter adapter;
    final String type;
    final ParamModel paramModel;
    final TextView valueView;
    final int position;
    final BaseViewHolder holder;

    ParamClickListener(ConfirmParamsAdapter adapter, String type, ParamModel paramModel, TextView valueView, int position, BaseViewHolder holder) {
        this.adapter = adapter;
        this.type = type;
        this.paramModel = paramModel;
        this.valueView = valueView;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        //多选
        if ("Check".equals(type)) {
            // The value view's tag must be null or an Integer[] of chosen indices, because it is
            // cast to preselect the items.
            List<String> list = JSON.parseArray(paramModel.getParamValue(), String.class);
            new MaterialDialog.Builder(adapter.mContext)
                    .title("请选择")
                    .items(list)
                    .itemsCallbackMultiChoice((Integer[]) valueView.getTag(), new ParamMultiChoiceCallback(this))
                    .positiveText(R.string.ok)
                    .show();


        }//拍照选择
        else if ("Image".equals(type)) {
            new MaterialDialog.Builder(adapter.mContext)
                    .title("请选择")
                    .title(R.string.take_photo)
                    .items(R.array.menu_take_photo)
                    .itemsCallback(new ParamListCallback(this))
                    .show();
        }//地址
        else if ("Address".equals(type)) {
            // The holder's current adapter position is used instead of the bound position, which
            // can be stale after rows move.
            if (adapter.addressListener != null) {
                adapter.addressListener.onAddressSelected(holder.getAdapterPosition(), paramModel);
            }
        }//单选
        else {
            List<String> list = JSON.parseArray(paramModel.getParamValue(), String.class);
            new MaterialDialog.Builder(adapter.mContext)
                    .title("请选择")
                    .items(list)
                    .itemsCallbackSingleChoice(valueView.getTag() == null ? -1
                            : (int) valueView.getTag(), new ParamSingleChoiceCallback(this))
                    .show();
        }
    }
}
