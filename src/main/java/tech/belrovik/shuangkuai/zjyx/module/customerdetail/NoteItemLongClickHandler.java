/*
 * Answers a long-press on a note with a non-cancelable confirmation dialog; confirming hands the
 * row position to DeleteNoteCallback, while cancel sends no request. Returning true marks the
 * long-press as handled.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class NoteItemLongClickHandler implements CommonAdapter.OnItemLongClickListener {

    final CustomerDetailFragment fragment;

    NoteItemLongClickHandler(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        new MaterialDialog.Builder(fragment.activity)
                .content("确认删除该客户备注？")
                .positiveText(R.string.confirm)
                .onPositive(new DeleteNoteCallback(this, position))
                .negativeText(R.string.cancel)
                .cancelable(false)
                .show();
        return true;
    }
}
