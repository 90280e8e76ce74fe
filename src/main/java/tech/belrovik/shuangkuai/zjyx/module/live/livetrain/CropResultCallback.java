/*
 * Links cropping to uploading: the cropped image file that PhotoUtils returns is passed straight
 * to LiveRoomImageActivity.uploadImage, with no checks made here.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class CropResultCallback implements PhotoUtils.CropCallback {
    final LiveRoomImageActivity activity;

    CropResultCallback(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        activity.uploadImage(file);
    }
}
