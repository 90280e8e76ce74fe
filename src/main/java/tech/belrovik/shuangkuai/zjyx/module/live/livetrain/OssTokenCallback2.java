/*
 * Starts an image upload once an OSS client is ready. It builds an object key under the user's
 * phone number, puts the file asynchronously and passes the key to OssUploadCallback2.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;

class OssTokenCallback2 implements OssManager.TokenCallBack {
    final LiveRoomImageActivity activity;
    final File imageFile;

    OssTokenCallback2(LiveRoomImageActivity activity, File file) {
        this.activity = activity;
        this.imageFile = file;
    }

    @Override
    public void getOss(OSS oss) {
        // The key takes the form phone/millis_resources_image.jpg, for example
        // <phone>/1700000000000_resources_image.jpg. The millisecond timestamp keeps one user's
        // keys apart unless two uploads start within the same millisecond.
        String objectKey = SKApplication.getUserModel().getUser().getPhone()
                + "/"
                + System.currentTimeMillis()
                + "_resources_image.jpg";
        PutObjectRequest request = new PutObjectRequest("repository1", objectKey,
                imageFile.getAbsolutePath());
        oss.asyncPutObject(request, new OssUploadCallback2(this, objectKey));
    }
}
