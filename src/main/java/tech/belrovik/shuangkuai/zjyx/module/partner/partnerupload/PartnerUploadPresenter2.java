/*
 * Drives the partner photo screen. deletePhoto sends the partner id and picture path to the delete
 * endpoint. onPhotoFileReady uploads a shrunk photo, then chains a second request that attaches
 * the returned picture token to the partner. Both requests are subscribed through RxManager with
 * the view, and their replies go to DeletePicSubscriber or UploadResultSubscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.partner.Partner;
import tech.belrovik.shuangkuai.zjyx.api.partner.PartnerParams;
import tech.belrovik.shuangkuai.zjyx.api.picture.Picture;
import tech.belrovik.shuangkuai.zjyx.network.MultipartBodySupport;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

public class PartnerUploadPresenter2 implements PartnerUploadView {

    PartnerUploadPresenter view;

    public PartnerUploadPresenter2(PartnerUploadPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void deletePhoto(String picPath) {
        RxManager.getInstance().subscribe(view, NetManager.create(Partner.class).delete(new PartnerParams.DeletePic(view.getPartnerId(), picPath)), new DeletePicSubscriber(this, true, false));
    }

    @Override
    public void onPhotoFileReady(File photo) {
        // The file goes through PhotoUtils.optimizeBigPic with 1080, 1080 and 90 before upload.
        // Both network calls run on the io scheduler, and results are delivered on the Android
        // main thread, where the subscriber updates the view.
        RxManager.getInstance().subscribe(view, NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(PhotoUtils.optimizeBigPic(photo, 1080, 1080, 90)))
                .flatMap(new UploadPicFunction(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                new UploadResultSubscriber(this, true, false));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
