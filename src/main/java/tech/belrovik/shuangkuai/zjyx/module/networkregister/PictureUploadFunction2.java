/*
 * An RxJava step that turns a photo file into an upload request. The file is wrapped by
 * MultipartBodySupport.imageSpecial and sent through a Picture service from NetManager. The
 * returned observable emits the upload model.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import io.reactivex.functions.Function;
import tech.belrovik.shuangkuai.zjyx.api.picture.Picture;
import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.network.MultipartBodySupport;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class PictureUploadFunction2 implements Function<java.io.File, io.reactivex.ObservableSource<PictureUploadModel>> {

    final NetworkRegisterActivity activity;

    PictureUploadFunction2(NetworkRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<PictureUploadModel> apply(File file) {
        // A Picture service instance is requested from NetManager on every call, once per uploaded
        // file.
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file));
    }

}
