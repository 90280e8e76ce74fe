/*
 * Receives the cropped portrait file from PhotoUtils after a camera or album result and starts its
 * upload through the fragment's presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class PortraitCropListener implements PhotoUtils.CropCallback {
    final ProfileModifyFragment fragment;

    PortraitCropListener(ProfileModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File photoFile) {
        fragment.presenter.uploadAvatar(photoFile);
    }
}
