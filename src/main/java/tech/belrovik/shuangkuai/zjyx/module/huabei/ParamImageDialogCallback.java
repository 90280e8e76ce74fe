/*
 * Forwards a dialog choice to the adapter's imageListener with the row's current adapter position,
 * its ParamModel and the chosen item index. When no listener is set, the choice is dropped.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ParamImageDialogCallback implements MaterialDialog.ListCallback {

    final ParamImageClickListener item;

    ParamImageDialogCallback(ParamImageClickListener item) {
        this.item = item;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int index, CharSequence text) {
        if (item.adapter.imageListener != null) {
            item.adapter.imageListener.onImageSelected(item.holder.getAdapterPosition(), item.model, index);
        }
    }
}
