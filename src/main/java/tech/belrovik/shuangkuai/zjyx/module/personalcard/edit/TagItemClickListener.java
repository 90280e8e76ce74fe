/*
 * Opens the tag input dialog only when the add tile, the last item, is tapped and the list has
 * fewer than nine items, which means fewer than eight tags so far; the input must be 1 to 10
 * characters.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class TagItemClickListener
        implements CommonAdapter.OnItemClickListener {
    final PersonalCardEditFragment fragment;

    TagItemClickListener(PersonalCardEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (i == -1 + fragment.tagAdapter.getItemCount() && fragment.tagAdapter.getData().size() < 9)
            (new MaterialDialog.Builder(fragment.activity)).input("请输入标签", "", false, new TagInputCallback(this)).inputRange(1, 10).show();
    }
}
