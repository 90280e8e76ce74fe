/*
 * Bridges the crop step to the upload: once PhotoUtils finishes cropping, the resulting file goes
 * straight to the fragment's presenter for uploading.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class CropResultCallback implements PhotoUtils.CropCallback {

    final LiveGuideUploadFragment fragment;

    CropResultCallback(LiveGuideUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File photoOut) {
        fragment.presenter.uploadPhoto(photoOut);
    }
}
