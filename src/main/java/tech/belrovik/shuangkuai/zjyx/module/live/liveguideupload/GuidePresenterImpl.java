/*
 * Runs the network work for the guide upload screen. A photo upload compresses the file, waits for
 * OssManager to supply an OSS client, then puts the file asynchronously, with results routed back
 * to the view through callback classes. Submission posts the form through the Guide API via
 * RxManager.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.guide.Guide;
import tech.belrovik.shuangkuai.zjyx.api.guide.GuideParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

public class GuidePresenterImpl implements GuidePresenter {

    GuideView view;

    public GuidePresenterImpl(GuideView guideView) {
        this.view = guideView;
        // Hands itself back to the view through onResult, so constructing this object is enough to
        // wire the view to its presenter.
        view.onResult(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void uploadPhoto(File file) {
        view.showLoading();
        File compressedFile = PhotoUtils.optimizeBigPic(file, 800, 800, 80);
        // The upload starts only once an OSS client is supplied; OssTokenCallback keeps both
        // files, so the compressed one is sent and the original path is reported back.
        OssManager.getInstance().getOss(view, new OssTokenCallback(this, compressedFile, file));

    }

    @Override
    public void submitGuide(int templateId, String address, String description, List<String> imgUrls) {
        // UploadSubscriber shows and hides the loading dialog around the request and closes the
        // screen on a successful status.
        RxManager.getInstance().subscribe(view, NetManager.create(Guide.class).upload(new GuideParams.Upload(templateId, address, description, imgUrls)), new UploadSubscriber(this, true, false));
    }
}
