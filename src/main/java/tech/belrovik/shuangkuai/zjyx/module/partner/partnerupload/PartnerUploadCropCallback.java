package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

/**
 * Forwards each cropped photo file, unchanged, to onPhotoFileReady on the fragment's presenter.
 */
class PartnerUploadCropCallback implements PhotoUtils.CropCallback {

    final PartnerUploadFragment fragment;

    PartnerUploadCropCallback(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File photo) {
        fragment.presenter.onPhotoFileReady(photo);
    }

}
