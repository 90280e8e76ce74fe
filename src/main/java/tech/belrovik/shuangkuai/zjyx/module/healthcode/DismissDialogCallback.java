/*
 * Button callback that dismisses the MaterialDialog it was clicked on, whichever action was
 * pressed; HealthCodeFragment attaches it as the negative button of its load-error dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.healthcode;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DismissDialogCallback implements MaterialDialog.SingleButtonCallback {

    final HealthCodeFragment fragment;

    DismissDialogCallback(HealthCodeFragment healthCodeFragment) {
        this.fragment = healthCodeFragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.safeDismissDialog(dialog);
    }

}
