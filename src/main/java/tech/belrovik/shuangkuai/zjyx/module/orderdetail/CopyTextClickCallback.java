/*
 * Dialog button callback that copies a fixed text: when the button is pressed it passes the view
 * and text stored at construction to presenter.copyText.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CopyTextClickCallback implements MaterialDialog.SingleButtonCallback {
    private final OrderDetailFragment fragment;
    private final View view;
    private final String text;

    CopyTextClickCallback(OrderDetailFragment fragment, View view, String text) {
        this.fragment = fragment;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.copyText(view, text);
    }
}
