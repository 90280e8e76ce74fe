/*
 * Receives the outcome of the asynchronous image upload and posts the follow-up to the activity
 * through runOnUiThread: success commits the image and failure dismisses the loading indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class OssUploadCallback2 implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * The OssTokenCallback2 that started this upload, through which the activity is reached.
     */
    final OssTokenCallback2 presenter;
    /**
     * The key the file was stored under, later used to build the committed image address.
     */
    final String objectKey;

    OssUploadCallback2(OssTokenCallback2 presenter, String objectKey) {
        this.presenter = presenter;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        presenter.activity.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onFailure(PutObjectRequest request,
                          ClientException clientException,
                          ServiceException serviceException) {
        presenter.activity.runOnUiThread(new UploadFailureRunnable(this));
        // Each non-null exception shows its own toast, so a failure that carries both shows two.
        if (clientException != null) {
            UIHelper.showToast("网络异常");
        }
        if (serviceException != null) {
            UIHelper.showToast("服务异常");
        }
    }
}
