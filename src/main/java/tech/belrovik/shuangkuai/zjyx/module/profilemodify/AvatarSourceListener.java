/*
 * Routes the row picked in the avatar source dialog to the fragment's permission checks, which
 * open the camera or the album once access is granted.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class AvatarSourceListener implements MaterialDialog.ListCallback {
    final ProfileModifyFragment fragment;

    AvatarSourceListener(ProfileModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

        // Index 0 starts the camera path and index 1 the album path; any other index does nothing.
        switch (which) {
            case 0: {// 拍照
                fragment.requestCameraPermission();
            }
            break;
            case 1: {// 相册
                fragment.requestAlbumPermission();
            }
            break;
        }
    }
}
