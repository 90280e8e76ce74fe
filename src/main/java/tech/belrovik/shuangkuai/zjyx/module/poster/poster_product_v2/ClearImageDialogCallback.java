/*
 * On a dialog button press, sets the activity's shareContent to null before calling saveOrShare,
 * so that saveOrShare runs with no share content set; the pressed button and the dialog itself are
 * not looked at.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ClearImageDialogCallback implements MaterialDialog.SingleButtonCallback {
    final PosterProductActivity activity;

    ClearImageDialogCallback(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.shareContent = null;
        activity.saveOrShare();
    }
}
