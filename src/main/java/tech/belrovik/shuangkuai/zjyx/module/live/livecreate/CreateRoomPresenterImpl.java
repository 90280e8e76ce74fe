/*
 * Presenter for creating a live room: uploadImage resizes the picked picture and starts an OSS
 * upload that RoomImageUploadCallback completes, and createLive posts the room's title, image URL
 * and end time to the live API, with CreateRoomSubscriber reporting the outcome to the view. The
 * constructor registers itself through view.onResult, so the view holds this presenter as soon as
 * it is built.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.live.Live;
import tech.belrovik.shuangkuai.zjyx.api.live.LiveParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

public class CreateRoomPresenterImpl implements LiveCreatePresenter {
  LiveCreateView view;

  public CreateRoomPresenterImpl(LiveCreateView view) {
    this.view = view;
    view.onResult(this);
  }

  @Override
  public void uploadImage(final File srcFile) {
    view.showLoading();
    //优化照片大小
    final File file = PhotoUtils.optimizeBigPic(srcFile, 800, 800, 80);
    OssManager.getInstance().getOss(view, new RoomImageUploadCallback(this, file, srcFile));
  }

  @Override
  public void createLive(String imageUrl, String text, String liveInfo) {
    // liveInfo is the end time the user picked (yyyy-MM-dd HH:mm:00), sent as the room's expireTime.
    LiveParams.Create createLiveP = new LiveParams.Create(text, imageUrl, liveInfo);
    RxManager.getInstance().subscribe(view, NetManager.create(Live.class).createRoom(createLiveP), new CreateRoomSubscriber(this, true, false));
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }
}
