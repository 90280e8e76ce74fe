/*
 * Turns an image file into an upload request. Each file emitted upstream is wrapped by
 * MultipartBodySupport.imageSpecial and sent through the Picture API, and the returned source
 * takes the file's place in the flatMap chain.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.picture.Picture;
import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.network.MultipartBodySupport;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

/**
 * 上传图片的请求
 *
 */
class PictureUploadMapper implements Function<File, ObservableSource<PictureUploadModel>> {

    final PersonalCardEditPresenter2 presenter;

    PictureUploadMapper(PersonalCardEditPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<PictureUploadModel> apply(File img) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(img));
    }
}
