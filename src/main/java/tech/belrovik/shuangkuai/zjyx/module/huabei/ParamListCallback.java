/*
 * Forwards a list-dialog choice from a ParamClickListener row to the adapter's imageListener with
 * that row's current adapter position, its paramModel and the selected index. Nothing happens when
 * no listener is set.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ParamListCallback implements MaterialDialog.ListCallback {

    final ParamClickListener holder;

    ParamListCallback(ParamClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int index, CharSequence text) {
        if (holder.adapter.imageListener != null) {
            holder.adapter.imageListener.onImageSelected(holder.holder.getAdapterPosition(), holder.paramModel, index);
        }
    }
}
