/*
 * RxJava flatMap step in the bank photo flow. Each file is wrapped by
 * MultipartBodySupport.imageSpecial and sent through the Picture upload API, and the
 * PictureUploadModel stream that comes back replaces the file downstream.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.picture.Picture;
import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.network.MultipartBodySupport;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class PictureUploadFunction implements io.reactivex.functions.Function<File, io.reactivex.ObservableSource<PictureUploadModel>> {

    final NetworkBankActivity bankActivity;

    PictureUploadFunction(NetworkBankActivity activity){
        bankActivity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<PictureUploadModel> apply(File file) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file));
    }
}
