/*
 * Used as an RxJava function, it turns each image file into a picture upload request. It builds a
 * multipart body with MultipartBodySupport.imageSpecial and calls upload on the Picture API that
 * NetManager creates.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import io.reactivex.functions.Function;
import tech.belrovik.shuangkuai.zjyx.api.picture.Picture;
import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.network.MultipartBodySupport;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class FileUploadFunction implements Function<File, io.reactivex.ObservableSource<PictureUploadModel>> {

    final NetworkRegisterActivity2 activity;

    FileUploadFunction(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<PictureUploadModel> apply(File file) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file));
    }
}
