/*
 * Handles the negative button of the tag selection dialog built in showTargetDialog: it dismisses
 * that dialog through UIHelper, then starts CustomerTargetActivity from the fragment's activity,
 * leaving the fragment and presenter untouched.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.module.customertarget.CustomerTargetActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class OpenTargetCallback implements MaterialDialog.SingleButtonCallback {

    final CustomerModifyFragment fragment;

    OpenTargetCallback(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.safeDismissDialog(dialog);
        CommonsUtils.to(fragment.activity, CustomerTargetActivity.class);
    }
}
