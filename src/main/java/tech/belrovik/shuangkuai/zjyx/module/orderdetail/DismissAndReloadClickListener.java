/*
 * Click handler that closes the given dialog and then restarts the fragment's presenter so the
 * order detail loads again.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DismissAndReloadClickListener implements View.OnClickListener {
    private final OrderDetailFragment fragment;
    private final MaterialDialog dialog;

    DismissAndReloadClickListener(OrderDetailFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UIHelper.safeDismissDialog(dialog);
        // Skipped when the fragment has no presenter, so the dialog still closes but nothing
        // reloads.
        if (fragment.presenter != null) fragment.presenter.onStart();
    }
}
