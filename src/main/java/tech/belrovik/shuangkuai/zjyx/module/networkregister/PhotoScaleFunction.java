/*
 * RxJava map step for the bank photo flow: each file goes through PhotoUtils.scale with 3 * 1024 *
 * 1024 = 3145728, and the returned file is emitted.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class PhotoScaleFunction implements io.reactivex.functions.Function<File, File> {

    final NetworkBankActivity bankActivity;

    PhotoScaleFunction(NetworkBankActivity activity){
        bankActivity = activity;
    }

    @Override
    public File apply(File file){
        return PhotoUtils.scale(file,3 * 1024 * 1024);
    }

}
