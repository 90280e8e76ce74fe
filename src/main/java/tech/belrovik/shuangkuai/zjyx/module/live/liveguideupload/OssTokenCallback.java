/*
 * Runs once OssManager has an OSS client. It builds a per-user object key and starts the
 * asynchronous put of the compressed file. It also keeps the presenter and both files, which the
 * later success task uses to reach the view and report the original path.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;

class OssTokenCallback implements OssManager.TokenCallBack {

    final GuidePresenterImpl presenter;
    final File compressedFile;
    final File originalFile;

    OssTokenCallback(GuidePresenterImpl guideView, File compressedFile, File originalFile) {
        this.presenter = guideView;
        this.compressedFile = compressedFile;
        this.originalFile = originalFile;
    }

    @Override
    public void getOss(OSS oss) {
        // Keys are grouped under the user's phone number and kept distinct by the millisecond
        // timestamp, each ending in _guide.jpg.
        String remoteKey = SKApplication.getUserModel().getUser().getPhone() + "/" + System.currentTimeMillis() + "_guide.jpg";
        // The upload goes to bucket repository1, and completion is reported asynchronously to
        // OssUploadCallback together with the same key.
        oss.asyncPutObject(new PutObjectRequest("repository1", remoteKey, compressedFile.getAbsolutePath()), new OssUploadCallback(this, remoteKey));
    }
}
