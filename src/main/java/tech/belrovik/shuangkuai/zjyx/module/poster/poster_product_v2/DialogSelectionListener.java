/*
 * Routes a tap in a list dialog to a permission check on the activity: index 0 starts the camera
 * permission check, index 1 the storage permission check, and any other index does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class DialogSelectionListener implements MaterialDialog.ListCallback {
    final PosterProductActivity activity;

    DialogSelectionListener(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        switch (which) {
            case 0:
                activity.checkCameraPermission();
                break;
            case 1:
                activity.checkStoragePermission();
                break;
        }
    }
}
