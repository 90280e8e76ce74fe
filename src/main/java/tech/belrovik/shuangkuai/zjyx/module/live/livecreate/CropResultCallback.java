/*
 * Receives the cropped cover file from PhotoUtils and passes it to the fragment's presenter for
 * upload.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class CropResultCallback implements PhotoUtils.CropCallback {
    final LiveCreateFragment fragment;

    CropResultCallback(LiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File file) {
        fragment.presenter.uploadImage(file);
    }
}
