/*
 * Maps the row picked in the image-source dialog to an action on LiveRoomImageActivity: row 0
 * takes a photo with the camera and row 1 opens the album.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ImageSourceDialogCallback implements MaterialDialog.ListCallback {
    final LiveRoomImageActivity activity;

    ImageSourceDialogCallback(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // The cases follow the order of the dialog's items, so reordering those items needs these
        // cases changed too. Any other position does nothing.
        switch (position) {
            case 0://相机
                activity.takePhoto();
                break;
            case 1://相册
                activity.openAlbum();
                break;
            default:
                break;
        }
    }
}
