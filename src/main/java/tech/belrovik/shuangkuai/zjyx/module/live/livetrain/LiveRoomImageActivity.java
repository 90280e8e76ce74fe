/*
 * Lists a live room's image materials in a four-column grid; tapping an image opens a full-size
 * viewer over all of them. When opened with isShow, the view 2131297322 and the per-image delete
 * buttons are shown. A new image is picked from the album or camera, comes back through
 * onActivityResult to PhotoUtils and CropResultCallback, is shrunk by uploadImage, and is sent to
 * OSS before being posted to the room with commitLive. Materials are fetched once in initView, and
 * Back returns RESULT_OK to the caller.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.live.Live;
import tech.belrovik.shuangkuai.zjyx.api.live.LiveParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.LiveMaterialModel;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveRoomImageActivity extends BaseActivity {
    private int roomId;
    private boolean isShow;
    LiveRoomImageAdapter adapter;
    private MaterialDialog loadingDialog;

    /**
     * Builds the full URL of every loaded material (storage domain, slash, file name) and opens
     * the viewer at index, so the user can swipe through all images, not only the tapped one. The
     * list is passed as a JSON string.
     */
    final void openLargerImage(int index) {
        List data = this.adapter.getData();
        ArrayList paths = new ArrayList();
        Iterator iterator = data.iterator();

        while (iterator.hasNext()) {
            LiveMaterialModel.ResultBean bean = (LiveMaterialModel.ResultBean) iterator.next();
            String path = bean.getStorageDomain() + "/" + bean.getFileName();
            paths.add(path);
        }

        Intent intent = new Intent(this, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(paths));
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", index);
        this.startActivity(intent);
    }

    final void loadMaterials() {
        Live api = NetManager.create(Live.class);
        // Asks only for materials of type "image" in "desc" order for this room;
        // MaterialListSubscriber handles the reply with the loading flag set.
        LiveParams.Material params = new LiveParams.Material(-1, 32767, "desc", this.roomId, "image");
        RxManager.getInstance().subscribe(this, api.materialList(params), new MaterialListSubscriber(this, true, false));
    }

    final void openAlbum() {
        PhotoUtils.openAlbum(this, PhotoUtils.REQUEST_ALBUM);
    }

    final void takePhoto() {
        // The camera writes to the fixed getImagePath() file, which onActivityResult passes to
        // PhotoUtils again so the same file is read back.
        PhotoUtils.takePhoto(this, this.getImagePath(), PhotoUtils.REQUEST_CAMERA);
    }

    @Override
    protected void initView() {
        this.toolBar.setTitle("图片素材").setNavigationTextClickListener(new ToolBarBackListener(this)).show();
        // A missing extra gives -1, which closes the screen; finish() only schedules the close, so
        // the setup below still runs.
        this.roomId = this.getIntent().getIntExtra("roomId", -1);
        this.isShow = this.getIntent().getBooleanExtra("isShow", false);
        if (this.roomId == -1) {
            this.finish();
        }

        // isShow decides the visibility of 2131297322 here and, through the adapter, whether each
        // image shows a delete button.
        if (this.isShow) {
            this.getView(2131297322).setVisibility(View.VISIBLE);
        } else {
            this.getView(2131297322).setVisibility(View.GONE);
        }

        RecyclerView images = this.getView(2131297321);
        images.setHasFixedSize(true);
        images.setLayoutManager(new GridLayoutManager(this, 4));
        this.adapter = new LiveRoomImageAdapter(this.isShow);
        images.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new ImageItemClickListener(this));
        this.adapter.setOnDeleteListener(new MaterialItemClickListener(this));
        // Only 2131297322 is routed to onClick.
        this.setClickListenerByIds(this, new int[]{2131297322});
        this.loadMaterials();
    }

    @Override
    protected int getLayoutId() {
        return 2131492955;
    }

    /**
     * The crop target and the camera file are fixed names in PHOTO_DIR, so each new photo or crop
     * overwrites the last one; the directory is created before the path is returned.
     */
    public String getCropImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "live_room_crop_image.jpg";
    }

    public String getImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "live_room_image.jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to PhotoUtils together with the raw camera file and the crop target;
        // CropResultCallback receives the outcome.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, this.getImagePath(), this.getCropImagePath(), new CropResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Opens a list dialog built from array resource 2130903057; ImageSourceDialogCallback
        // handles the chosen item.
        if (v.getId() == 2131297322) {
            (new MaterialDialog.Builder(this)).title(2131689990).items(2130903057).itemsCallback(new ImageSourceDialogCallback(this)).show();
        }

    }

    /**
     * Shows the loading dialog first, then shrinks the image with optimizeBigPic(file, 800, 800,
     * 80); OssTokenCallback2 gets the shrunk file, not the original.
     */
    void uploadImage(File file) {
        this.showLoading();
        File optimizedFile = PhotoUtils.optimizeBigPic(file, 800, 800, 80);
        OssManager.getInstance().getOss(this, new OssTokenCallback2(this, optimizedFile));
    }

    /**
     * The null check covers the case where showLoading was never called; the dialog object is kept
     * for later reuse.
     */
    final void dismissLoading() {
        if (this.loadingDialog != null) {
            UIHelper.safeDismissDialog(this.loadingDialog);
        }

    }

    /**
     * Creates the dialog lazily, once, and reuses it; the isShowing check stops a second show when
     * requests overlap.
     */
    final void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待");
        }

        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }

    }

    /**
     * Posts content to the room as the logged-in user, with their id, name and portrait; paths,
     * type and timeLength describe the content. Requires SKApplication to hold a user.
     */
    void commitLive(String paths, String type, int timeLength) {
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        Live api = NetManager.create(Live.class);
        LiveParams.Commit param = new LiveParams.Commit(user.getUserid(), user.getName(), user.getPortrait(), this.roomId, paths, type, timeLength);
        RxManager.getInstance().subscribe(this, api.commit(param), new CommitSubscriber(this, true, false));
    }

    /**
     * Deletes one material by its server id; ActionResultSubscriber handles the reply.
     */
    final void removeMaterial(int id) {
        Live api = NetManager.create(Live.class);
        LiveParams.Id param = new LiveParams.Id(id);
        RxManager.getInstance().subscribe(this, api.materialRemove(param), new ActionResultSubscriber(this, true, false));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode 4 is the Back key: the screen always ends with RESULT_OK (-1) and its launch
        // intent, whether or not anything changed.
        if (keyCode == 4) {
            this.setResult(-1, this.getIntent());
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Launches for a result with requestCode; roomId must not be -1, or the screen closes at once.
     */
    public static void start(Activity activity, int requestCode, int roomId, boolean isShow) {
        Intent intent = new Intent(activity, LiveRoomImageActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isShow", isShow);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Static bridges that let helper classes in this package call commitLive and uploadImage on a
     * given activity.
     */
    static void access$5300(LiveRoomImageActivity activity, String paths, String type, int timeLength) {
        activity.commitLive(paths, type, timeLength);
    }

    static void access$5600(LiveRoomImageActivity activity, File file) {
        activity.uploadImage(file);
    }
}
