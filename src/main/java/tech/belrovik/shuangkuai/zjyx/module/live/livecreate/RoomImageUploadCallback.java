/*
 * Second step of the room-image upload: once OssManager supplies an OSS client, getOss builds a
 * per-user object key and starts an asynchronous put of the resized file into the "repository1"
 * bucket, handing the key on to OssUploadCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;

class RoomImageUploadCallback implements OssManager.TokenCallBack {
  final CreateRoomPresenterImpl presenter;
  final File optimizedFile;
  final File originalFile;

  RoomImageUploadCallback(CreateRoomPresenterImpl presenter, File optimizedFile, File originalFile) {
    this.presenter = presenter;
    this.optimizedFile = optimizedFile;
    this.originalFile = originalFile;
  }

  @Override
  public void getOss(OSS oss) {
    // Key is the user's phone, a slash, the epoch milliseconds and "_roomImage.jpg", e.g.
    // "<phone>/1500000000000_roomImage.jpg", so uploads by one user made at different milliseconds
    // get distinct keys.
    final String ossKey = SKApplication.getUserModel().getUser().getPhone()
        + "/"
        + System.currentTimeMillis()
        + "_roomImage.jpg";

    PutObjectRequest request = new PutObjectRequest(
        "repository1", ossKey, optimizedFile.getAbsolutePath()
    );
    oss.asyncPutObject(request, new OssUploadCallback(this, ossKey));
  }
}
