/*
 * Handles the view-mode menu: the first item toggles phone display on the activity and then calls
 * saveOrShare, the second switches to portrait mode with camera mode off and opens the photo
 * source dialog. Other positions do nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ViewModeCallback implements MaterialDialog.ListCallback {

    final PosterProductActivity activity;

    ViewModeCallback(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        switch (position) {
            case 0: {
                activity.showPhone = !activity.showPhone;
                activity.saveOrShare();
                break;
            }
            case 1: {
                activity.portraitMode = true;
                activity.cameraMode = false;
                activity.showPhotoSourceDialog();
                break;
            }
        }
    }
}
