/*
 * Handles the feedback dialog's submit button by calling the presenter's submitFeedback, which
 * reads the input, checks its length and sends it.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FeedbackSubmitListener implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    FeedbackSubmitListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.submitFeedback();
    }
}
