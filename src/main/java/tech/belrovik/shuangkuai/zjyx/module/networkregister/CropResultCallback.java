/*
 * Connects the photo cropper to the bank activity: each cropped file that PhotoUtils hands back is
 * passed straight to uploadBankImage.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class CropResultCallback implements PhotoUtils.CropCallback {

    final NetworkBankActivity bankActivity;

    CropResultCallback(NetworkBankActivity activity){
        bankActivity = activity;
    }

    @Override
    public void callback(File photoFile) {
        bankActivity.uploadBankImage(photoFile);
    }

}
