package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class TagInputCallback implements MaterialDialog.InputCallback {
    final TagItemClickListener fragment;

    TagInputCallback(TagItemClickListener taguserlistener) {
        fragment = taguserlistener;
    }

    @Override
    public void onInput(@NonNull MaterialDialog materialdialog, CharSequence charsequence) {
        // Inserts just before the add-button entry so it stays last, e.g. with size 3 the tag goes
        // to index 2.
        int i = -1 + fragment.fragment.tagAdapter.getData().size();
        fragment.fragment.tagAdapter.getData().add(i, charsequence.toString());
        fragment.fragment.tagAdapter.notifyDataSetChanged();
    }
}
