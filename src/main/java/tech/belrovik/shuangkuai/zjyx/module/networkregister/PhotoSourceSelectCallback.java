package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PhotoSourceSelectCallback implements MaterialDialog.ListCallback {

    final NetworkRegisterActivity activity;

    final int index;

    PhotoSourceSelectCallback(NetworkRegisterActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Set first: the camera writes to the file of photoIndex, and the result is read from it.
        activity.photoIndex = index;
        // Position 0 goes through the camera permission check and position 1 opens the album. Any
        // other position does nothing here.
        switch (position) {
            case 0:
                activity.checkCameraPermission();
                break;
            case 1:
                activity.openAlbum();
                break;
        }
    }
}
