/*
 * Receives the result of the OSS put and forwards it to the view. On success it posts
 * UploadSuccessTask to the UI thread; on failure it posts UploadFailureTask to close the loading
 * dialog and shows a toast for each kind of exception that is present.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final OssTokenCallback tokenCallback;
    final String remoteKey;

    OssUploadCallback(OssTokenCallback tokenCallback, String remoteKey) {
        this.tokenCallback = tokenCallback;
        this.remoteKey = remoteKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The view update is posted through runOnUiThread because it touches the dialog and the
        // list.
        tokenCallback.presenter.view.runOnUiThread(new UploadSuccessTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        tokenCallback.presenter.view.runOnUiThread(new UploadFailureTask(this));
        // 请求异常
        if (clientException != null) {
            // 本地异常如网络异常等
            UIHelper.showToast("网络异常");
        }
        // Both exceptions can be present at once, in which case two toasts are shown.
        if (serviceException != null) {
            UIHelper.showToast("服务异常");
        }
    }
}
