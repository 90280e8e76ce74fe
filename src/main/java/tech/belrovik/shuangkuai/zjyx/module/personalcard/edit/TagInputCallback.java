/*
 * Inserts the typed tag just before the last item so the add tile stays last: data a, +标签 gets the
 * new tag at index 1, giving a, new, +标签.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class TagInputCallback implements MaterialDialog.InputCallback {
    final TagItemClickListener listener;

    TagInputCallback(TagItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        int i = -1 + listener.fragment.tagAdapter.getData().size();
        listener.fragment.tagAdapter.getData().add(i, input.toString());
        listener.fragment.tagAdapter.notifyDataSetChanged();
    }
}
