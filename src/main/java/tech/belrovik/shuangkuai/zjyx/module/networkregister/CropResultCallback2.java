/*
 * Receives the cropped photo file from PhotoUtils and passes it unchanged to
 * NetworkRegisterActivity.uploadPhoto, with no checks of its own.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class CropResultCallback2 implements PhotoUtils.CropCallback {

    final NetworkRegisterActivity activity;

    CropResultCallback2(NetworkRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        activity.uploadPhoto(file);
    }
}
