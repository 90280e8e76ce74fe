/*
 * RxJava Function that turns a file into an upload request. It wraps the file with
 * MultipartBodySupport.imageSpecial and calls upload on a Picture service created by NetManager.
 * Because it returns an ObservableSource, it fits a flatMap that chains one stream step into the
 * network call.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.picture.Picture;
import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.network.MultipartBodySupport;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class PictureUploadFunction implements io.reactivex.functions.Function<File, io.reactivex.ObservableSource<PictureUploadModel>> {

    final ConfirmOrderActivity activity;

    PictureUploadFunction(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<PictureUploadModel> apply(File f) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(f));
    }
}
