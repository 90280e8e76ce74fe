/*
 * Opens a choice dialog for image-type parameter rows; clicks on rows of any other type do
 * nothing. The chosen index goes through ParamImageDialogCallback to the adapter's imageListener,
 * together with this row's holder and model.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

class ParamImageClickListener implements View.OnClickListener {

    final ConfirmParamsAdapter adapter;
    final String type;
    final BaseViewHolder holder;
    final ParamModel model;

    ParamImageClickListener(ConfirmParamsAdapter adapter, String type, BaseViewHolder holder, ParamModel model) {
        this.adapter = adapter;
        this.type = type;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if ("Image".equals(type)) {
            // The dialog is built on adapter.mContext, so the adapter must hold a context by the
            // time of the click.
            new MaterialDialog.Builder(adapter.mContext)
                    .title("请选择")
                    .title(2131689990)
                    .items(2130903057)
                    .itemsCallback(new ParamImageDialogCallback(this))
                    .show();
        }
    }
}
