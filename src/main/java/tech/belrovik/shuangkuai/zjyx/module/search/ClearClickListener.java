/*
 * Handles the clear-all history button by opening a confirm/cancel dialog. Only the positive
 * button reaches SearchFragment.clearRecords, through ClearConfirmListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;

class ClearClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    ClearClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The negative button has no callback, so cancelling just closes the dialog and leaves
        // stored history untouched.
        new MaterialDialog.Builder(fragment.activity).content("确认删除全部历史记录？")
                .positiveText(R.string.confirm)
                .onPositive(new ClearConfirmListener(this))
                .negativeText(R.string.cancel)
                .show();
    }
}
