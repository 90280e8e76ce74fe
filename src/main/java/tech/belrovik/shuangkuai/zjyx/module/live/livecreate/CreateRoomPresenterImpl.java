package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.api.live.Live;
import tech.belrovik.shuangkuai.zjyx.api.live.LiveParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Creates a live room in two steps: upload a cover image, then call createLive.
 */
public class CreateRoomPresenterImpl implements LiveCreatePresenter {
  LiveCreateView view;

  /**
   * Registers itself with the view, so building the presenter is enough to wire both.
   */
  public CreateRoomPresenterImpl(LiveCreateView view) {
    this.view = view;
    view.onResult(this);
  }

  @Override
  public void uploadImage(final File srcFile) {
    // Loading is shown before the token fetch and the upload, which both run asynchronously.
    view.showLoading();
    //优化照片大小
    final File file = PhotoUtils.optimizeBigPic(srcFile, 800, 800, 80);
    OssManager.getInstance().getOss(view, new RoomImageUploadCallback(this, file, srcFile));
  }

  @Override
  public void createLive(String imageUrl, String text, String liveInfo) {
    // The start time is always "now", e.g. "2000-01-01 12:00:00" in the pattern below.
    String startTime = UIHelper.formatDate(
        "yyyy-MM-dd HH:mm:ss",
        System.currentTimeMillis());
    LiveParams.Create createLiveP = new LiveParams.Create(text, imageUrl, startTime);
    RxManager.getInstance().subscribe(view, NetManager.create(Live.class).createRoom(createLiveP), new CreateRoomSubscriber(this, true, false));
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }
}
