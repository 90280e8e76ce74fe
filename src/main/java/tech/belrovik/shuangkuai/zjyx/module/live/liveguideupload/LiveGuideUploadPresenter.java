/*
 * Posts a guide entry in two steps. First, each picked image is compressed, uploaded to object
 * storage, and reported to the view with its local path and URL. Later, commit sends the template
 * id, text, location and collected URLs to the guide API through the shared Rx manager. Storage
 * callbacks go through runOnUI before they touch the view, and subscribe and unSubscribe do no
 * work here.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.guide.Guide;
import tech.belrovik.shuangkuai.zjyx.api.guide.GuideParams;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveGuideUploadPresenter implements LiveGuideUploadContract.Presenter {

    private LiveGuideUploadContract.View mView;

    public LiveGuideUploadPresenter(LiveGuideUploadContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getImageToken(final File file) {
        // The indicator goes up before compression and the token request, and is lowered only
        // inside the upload's success or failure callback.
        mView.showLoading();
        // The compressed copy made with arguments 800, 800 and 80 is what gets uploaded, while the
        // view later receives the original file's path.
        final File fileTemp = PhotoUtils.optimizeBigPic(file, 800, 800, 80);
        OssManager.getInstance().getOss(mView, new OssManager.TokenCallBack() {
            @Override
            public void getOss(OSS oss) {
                // The key is the user's phone, a slash, the current millisecond time and a fixed
                // suffix, so phone 123 at time 1000 gives 123/1000_guide.jpg; uploads share a
                // per-user prefix and differ by time.
                final String objectKey = SKApplication.getUserModel().getUser().getPhone() + "/" + System.currentTimeMillis() + "_guide.jpg";
                PutObjectRequest put = new PutObjectRequest("repository1", objectKey, fileTemp.getAbsolutePath());
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        mView.runOnUI(new Runnable() {
                            @Override
                            public void run() {
                                mView.hideLoading();
                                // The URL is a fixed host plus the same object key used in the
                                // put, and it is paired with the original local path.
                                mView.showParamsImage(file.getAbsolutePath(), "https://repository1.storage.example/" + objectKey);
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        mView.runOnUI(new Runnable() {
                            @Override
                            public void run() {
                                mView.hideLoading();
                            }
                        });
                        // The two checks are separate, so a failure carrying both exceptions shows
                        // both toasts; these are raised directly, not through runOnUI.
                        if (clientException != null) {
                            UIHelper.showToast("网络异常");
                        }
                        if (serviceException != null) {
                            UIHelper.showToast("服务异常");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void commit(int templateId, String description, String location, List<String> imageUrls) {
        // The request is built from the arguments rather than from the view's widgets, so callers
        // gather the description, location and uploaded URLs before calling.
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Guide.class).upload(new GuideParams.Upload(templateId, description, location, imageUrls)), new RxSubscriber<Response<String>>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onNext(Response<String> response) {
                // Only a status of 0 calls saveSuccess; other statuses reach no view method from
                // this handler.
                if (response.getStatus() == 0) {
                    mView.saveSuccess();
                }
            }

            @Override
            protected void _onError() {

            }
        });
    }
}
