/*
 * Receives the result of an OSS put for the cover image and moves the follow-up onto the UI
 * thread: success shows the cover, and failure hides the loading dialog. It reaches the view
 * through the presenter of the RoomImageUploadCallback that started the upload.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final RoomImageUploadCallback task;
    /**
     * Key of the uploaded object; UploadSuccessRunnable appends it to a fixed URL prefix.
     */
    final String objectKey;

    OssUploadCallback(RoomImageUploadCallback task, String objectKey) {
        this.task = task;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        task.presenter.view.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        task.presenter.view.runOnUiThread(new UploadFailureRunnable(this));
        // Each non-null exception adds its own toast, so one failure can show two.
        if (clientException != null) UIHelper.showToast("网络异常");
        if (serviceException != null) UIHelper.showToast("服务异常");
    }
}
