/*
 * flatMap step that turns a file into an upload request. It wraps the file as a multipart image
 * body with MultipartBodySupport.imageSpecial and returns the Picture upload observable, whose
 * PictureUploadModel flows on to the subscriber in onPhotoPicked.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import io.reactivex.ObservableSource;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.picture.Picture;
import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.network.MultipartBodySupport;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class UploadFunction implements io.reactivex.functions.Function<File, ObservableSource<PictureUploadModel>> {
    final TaskAddPresenterImpl presenter;

    UploadFunction(TaskAddPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<PictureUploadModel> apply(File file) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file));
    }
}
