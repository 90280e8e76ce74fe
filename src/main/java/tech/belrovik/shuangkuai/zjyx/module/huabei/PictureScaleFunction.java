/*
 * RxJava Function step that replaces a photo file with the file PhotoUtils.scale returns, passing
 * a bound of 3 * 1024 * 1024 = 3,145,728.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class PictureScaleFunction implements io.reactivex.functions.Function<File, File> {

    final ConfirmOrderActivity activity;

    PictureScaleFunction(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public File apply(File f) {
        return PhotoUtils.scale(f, 3 * 1024 * 1024);
    }
}
