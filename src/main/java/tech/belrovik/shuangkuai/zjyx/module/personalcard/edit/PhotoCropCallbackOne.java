/*
 * Forwards a cropped image file to the edit fragment's presenter for compression and upload; if no
 * presenter is attached, the image is ignored.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class PhotoCropCallbackOne implements PhotoUtils.CropCallback {

    final PersonalCardEditFragment fragment;

    PhotoCropCallbackOne(PersonalCardEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File imgFile) {
        if (fragment.presenter != null) {
            fragment.presenter.onImageSelected(imgFile);
        }
    }
}
