/*
 * Stores a single-choice dialog result as the row's parameter value and displays it, tagging the
 * value view with the chosen index. The row index comes from the ParamClickListener's position
 * field.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

class ParamSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {

    final ParamClickListener holder;

    ParamSingleChoiceCallback(ParamClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        holder.adapter.paramList.get(holder.position).setParamValue(text.toString());
        holder.valueView.setText(text.toString());
        holder.valueView.setTag(which);
        return false;
    }
}
