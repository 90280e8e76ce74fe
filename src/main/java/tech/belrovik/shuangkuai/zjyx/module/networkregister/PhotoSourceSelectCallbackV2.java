package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PhotoSourceSelectCallbackV2 implements MaterialDialog.ListCallback {

    final NetworkRegisterActivity2 activity;

    final int index;

    PhotoSourceSelectCallbackV2(NetworkRegisterActivity2 activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Set first: the camera writes to the file of photoIndex, and CropResultCallbackV2 branches
        // on this value once the crop finishes.
        activity.photoIndex = index;
        // Position 1 asks for storage permission rather than opening the album directly.
        switch (position) {
            case 0:
                activity.checkCameraPermission();
                break;
            case 1:
                activity.checkStoragePermission();
                break;
        }
    }
}
