/*
 * Takes a cropped image file, stores its absolute path as the activity's shareContent and then
 * calls applyShareContent so the activity picks up the new path.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class LogoCropCallback implements PhotoUtils.CropCallback {
    final PosterProductActivity activity;

    LogoCropCallback(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        activity.shareContent = file.getAbsolutePath();
        activity.applyShareContent();
    }
}
