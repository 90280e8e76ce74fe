/*
 * Receives the cropped photo file from PhotoUtils and passes it straight to
 * activity.compressImage.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class ConfirmCropCallback implements PhotoUtils.CropCallback {

    final ConfirmOrderActivity activity;

    ConfirmCropCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File f) {
        activity.compressImage(f);
    }
}
