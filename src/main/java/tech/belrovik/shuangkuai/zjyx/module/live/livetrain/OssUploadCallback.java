package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Result of uploading the recording to the "repository1" bucket under objectKey.
 */
class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final OssTokenCallback uploader;
    final String objectKey;

    OssUploadCallback(OssTokenCallback uploader, String objectKey) {
        this.uploader = uploader;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The URL is the fixed host plus objectKey. getStartTime() is divided by 1000 and
        // truncated, so 65400 becomes 65. This runs on OSS's own thread, and the commit shows the
        // loading dialog, so it is handed to the main thread.
        final LiveRecordPresenter presenter = this.uploader.presenter;
        presenter.view.runOnView(new Runnable() {
            @Override
            public void run() {
                presenter.commitLive(false, "https://repository1.cdn.example/" + objectKey, "voice", (int) (presenter.view.getStartTime() / 1000L));
            }
        });
        this.uploader.presenter.saveRecordAs(this.objectKey);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        this.uploader.presenter.postToView();
        // Either exception may be null. Each non-null one shows its own toast, so both toasts can
        // appear.
        if (clientException != null) {
            UIHelper.showToast("网络异常");
        }

        if (serviceException != null) {
            UIHelper.showToast("服务异常");
        }

    }
}
