/*
 * Positive-button callback of the clear-history dialog. It reaches the fragment through the
 * ClearClickListener that created it.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ClearConfirmListener implements MaterialDialog.SingleButtonCallback {
    final ClearClickListener clickListener;

    ClearConfirmListener(ClearClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // This is registered only with onPositive, so it runs on confirmation alone. clearRecords
        // wipes storage, empties the adapter and hides the clear button.
        clickListener.fragment.clearRecords();
    }
}
