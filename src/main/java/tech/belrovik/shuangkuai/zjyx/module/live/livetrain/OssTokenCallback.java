/*
 * Uploads the presenter's recorded audio once OSS credentials arrive. It builds an object key from
 * the user's phone, the current time in milliseconds and the record file's name, for example
 * p/1000_a.amr, puts the file into bucket repository1 asynchronously, and passes that key to
 * OssUploadCallback for the next step.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;

class OssTokenCallback implements OssManager.TokenCallBack {
    final LiveRecordPresenter presenter;

    OssTokenCallback(LiveRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getOss(OSS oss) {
        String objectKey = SKApplication.getUserModel().getUser().getPhone() + "/" + System.currentTimeMillis() + "_" + this.presenter.getRecordFile().getName();
        PutObjectRequest request = new PutObjectRequest("repository1", objectKey, this.presenter.getRecordFile().getAbsolutePath());
        oss.asyncPutObject(request, new OssUploadCallback(this, objectKey));
    }
}
