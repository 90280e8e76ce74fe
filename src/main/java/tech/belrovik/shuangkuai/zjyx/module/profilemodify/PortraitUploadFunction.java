/*
 * Rx step that turns a photo file into the portrait upload request. It wraps the file as a
 * multipart image part and returns the Observable from the Profile API created by NetManager.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.profile.Profile;
import tech.belrovik.shuangkuai.zjyx.model.PortraitModel;
import tech.belrovik.shuangkuai.zjyx.network.MultipartBodySupport;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class PortraitUploadFunction implements Function<File, ObservableSource<PortraitModel>> {
    final ProfileModifyPresenterImpl presenter;

    PortraitUploadFunction(ProfileModifyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<PortraitModel> apply(File photoFile) {
        // Each emitted file produces its own upload source.
        return NetManager.create(Profile.class).uploadPortrait(MultipartBodySupport.imagePart(photoFile));
    }
}
