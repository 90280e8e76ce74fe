/*
 * Second step of the photo upload chain. The flatMap in PartnerUploadPresenter2.onPhotoFileReady
 * calls apply with the picture-upload reply, and apply turns it into the request that links the
 * uploaded picture to the current partner.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.partner.Partner;
import tech.belrovik.shuangkuai.zjyx.api.partner.PartnerParams;
import tech.belrovik.shuangkuai.zjyx.model.PartnerUploadModel;
import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class UploadPicFunction implements Function<PictureUploadModel, ObservableSource<PartnerUploadModel>> {

    final PartnerUploadPresenter2 presenter;

    UploadPicFunction(PartnerUploadPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<PartnerUploadModel> apply(PictureUploadModel pictureUploadModel) {
        String pictureToken = pictureUploadModel.getResult().getToken();
        // The partner endpoint takes a list of tokens, so the single token from this upload is
        // wrapped in a one-element list.
        List<String> pictureTokens = new ArrayList<>();
        pictureTokens.add(pictureToken);
        return NetManager.create(Partner.class).upload(new PartnerParams.UploadPic(presenter.view.getPartnerId(), pictureTokens));
    }

}
