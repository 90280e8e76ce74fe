/*
 * Takes a cropped image file, stores its absolute path in the activity's portraitUrl field and
 * then calls loadPortrait so the activity reloads from that path.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class BackgroundCropCallback implements PhotoUtils.CropCallback {
    final PosterProductActivity activity;

    BackgroundCropCallback(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        activity.portraitUrl = file.getAbsolutePath();
        activity.loadPortrait();
    }
}
