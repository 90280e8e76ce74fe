/*
 * Rx mapping step that replaces a photo file with the file PhotoUtils.optimizeBigPic returns,
 * called with the fixed arguments 800, 800 and 80.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import io.reactivex.functions.Function;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class PhotoOptimizeFunction implements Function<File, File> {
    final ProfileModifyPresenterImpl presenter;
    PhotoOptimizeFunction(ProfileModifyPresenterImpl presenter) {
        this.presenter=presenter;
    }

    @Override
    public File apply(File file) {
        return PhotoUtils.optimizeBigPic(file, 800, 800, 80);
    }
}
