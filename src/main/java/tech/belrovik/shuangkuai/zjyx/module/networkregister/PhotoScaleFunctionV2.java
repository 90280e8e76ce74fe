/*
 * An RxJava mapping step that returns the result of PhotoUtils.scale on the photo, with a size
 * argument of 3 * 1024 * 1024, which is 3,145,728.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import io.reactivex.functions.Function;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class PhotoScaleFunctionV2 implements Function<File, File> {

    final NetworkRegisterActivity2 activity;

    PhotoScaleFunctionV2(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public File apply(File file) {
        return PhotoUtils.scale(file, 3 * 1024 * 1024);
    }

}
