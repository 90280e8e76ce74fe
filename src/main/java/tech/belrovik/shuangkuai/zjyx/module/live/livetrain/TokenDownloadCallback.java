/*
 * Once OssManager supplies an OSS client, issues an asynchronous get of objectKey from bucket
 * repository1 and hands the result to DownloadCallback, which reads the key and presenter back
 * through this object.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;

import tech.belrovik.shuangkuai.zjyx.network.OssManager;

class TokenDownloadCallback implements OssManager.TokenCallBack {
    final LiveRecordPresenter presenter;
    final String objectKey;

    TokenDownloadCallback(LiveRecordPresenter presenter, String objectKey) {
        this.presenter = presenter;
        this.objectKey = objectKey;
    }

    @Override
    public void getOss(OSS oss) {
        GetObjectRequest request = new GetObjectRequest("repository1", objectKey);
        oss.asyncGetObject(request, new DownloadCallback(this));
    }
}
