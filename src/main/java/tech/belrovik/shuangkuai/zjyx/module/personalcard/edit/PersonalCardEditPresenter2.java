/*
 * Presenter for the card edit screen. It loads the current user's card, compresses and uploads a
 * chosen image, and submits the edited fields. Each action makes a network call whose result a
 * subscriber passes to the shared view. Image uploads feed the chosen file into the upload request
 * through PictureUploadMapper.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.salesbizcard.SalesBizCard;
import tech.belrovik.shuangkuai.zjyx.api.salesbizcard.SalesBizCardParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

public class PersonalCardEditPresenter2 implements PersonalCardEditPresenter {

    /**
     * Package-private so the subscribers in this package can reach the view directly.
     */
    PersonalCardEditView view;

    public PersonalCardEditPresenter2(PersonalCardEditView view) {
        this.view = view;
        // Hands this presenter back to the view, so the view can call it as soon as construction
        // ends.
        this.view.onResult(this);
    }

    @Override
    public void loadCardData() {
        RxManager.getInstance().subscribe(view, NetManager.create(SalesBizCard.class).detail(new SalesBizCardParams.Detail(SKApplication.getUserModel().getUser().getUserid())), new CardDetailSubscriber(this, true, false));
    }

    @Override
    public void onImageSelected(File imgFile) {
        // Works on a resized copy; if PhotoUtils returns null, the selection is dropped with no
        // upload and no message.
        File newFile = PhotoUtils.optimizeBigPic(imgFile, 800, 800, 80);
        if (newFile != null) {
            // The compressed file is emitted once and mapped into the upload request. It then goes
            // through the RxUtils scheduler and lifecycle transformers. The same file is given to
            // the subscriber so the local path can be reported next to the remote URL.
            io.reactivex.Observable.just(newFile).flatMap(new PictureUploadMapper(this)).compose(RxUtils.schedulerTransformer()).compose(RxUtils.bindLifecycle(view)).subscribe(new PictureUploadSubscriber(this, true, false, newFile));
        }
    }

    @Override
    public void submitCard(String salesMobile, String salesPosition, String salesEmail, String salesTime, String skillTags, String frontImageId, String backImageId, List<String> imageList) {
        // Arguments go into the Edit params in the same order they arrive.
        RxManager.getInstance().subscribe(view, NetManager.create(SalesBizCard.class).edit(new SalesBizCardParams.Edit(salesMobile, salesPosition, salesEmail, salesTime, skillTags, frontImageId, backImageId, imageList)), new CardEditSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {
    }
}
