/*
 * Drives the counter manager screen: it loads the counter list when started, loads partners, edits
 * counter names and descriptions, and runs the image flow that ends in a new counter background.
 * notifyWarning or notifyInfo first store a favorite id in imageName, which names both a source
 * file and a temp file in the Glide temp directory. A crop writes into the temp file, and
 * switchTab shrinks and uploads that file. updateCounterBackground sends a background URL to the
 * update endpoint. Each request goes to RxManager with a subscriber in this package, and those
 * subscribers reach the view field directly.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.counter.Counter;
import tech.belrovik.shuangkuai.zjyx.api.counter.CounterParams;
import tech.belrovik.shuangkuai.zjyx.api.partner.Partner;
import tech.belrovik.shuangkuai.zjyx.api.partner.PartnerParams;
import tech.belrovik.shuangkuai.zjyx.api.picture.Picture;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.network.MultipartBodySupport;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

public class CounterBackgroundPresenterImpl implements CounterManagerPresenter {

    /**
     * View shared with the subscriber classes, which read it directly to show messages and waiting
     * dialogs.
     */
    CounterManagerView view;

    /**
     * Favorite id set by notifyWarning or notifyInfo. Both image paths are built from it, so one
     * of those calls must come before any crop, compress or upload step, and a later call with
     * another id redirects every path.
     */
    String imageName;

    /**
     * Registers itself through onResult, so the view holds this presenter as soon as the
     * constructor returns.
     */
    public CounterBackgroundPresenterImpl(CounterManagerView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void onStart() {
        // Loads the counter list with default CounterParams, and CounterLoadSubscriber handles the
        // result.
        RxManager.getInstance().subscribe(
                view, NetManager.create(Counter.class).list(new CounterParams()),
                new CounterLoadSubscriber(this, true, false)
        );
    }

    /**
     * Shared by both album handlers when the picked image resolves to no file path.
     */
    final void showOperationError() {
        view.showMessage("抱歉，操作失败，请稍后重试。");
    }

    @Override
    public void onStop() {

    }

    @Override
    public void refreshCounters() {
        // Crops the camera photo at the source path into the temp file at a 3:1 aspect and a
        // 640x214 output, the same shape startPosterActivity uses for album picks.
        PhotoUtils.cropImage(view.getActivity(), new File(getImagePath()), new File(getTempImagePath()), 3, 1, 640, 214, PhotoUtils.REQUEST_CROP);
    }

    /**
     * Creates the directory on demand. For imageName "abc" the path ends in abc_image.jpg.
     */
    public String getImagePath() {
        String filePath = FilesPath.GLIDE_TEMP_DIR;
        FileUtils.createDir(filePath);
        return filePath + imageName + "_image.jpg";
    }

    @Override
    public void switchTab(int type) {
        FileOutputStream fos = null;
        try {
            // compressByQuality lowers JPEG quality until the bytes fit in 40960 (40 KB), and the
            // result overwrites the cropped temp file, so the upload reads the shrunk image.
            byte[] compressBytes = ImageUtils.compressByQuality(BitmapFactory.decodeFile(getTempImagePath()), 40960L);
            fos = new FileOutputStream(new File(getTempImagePath()));
            fos.write(compressBytes);
            fos.flush();
            fos.close();
            // Reached only after the write succeeds. Any exception before it skips the upload and
            // shows the upload failure message.
            uploadImage(type);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            view.showMessage("头像上传失败，请稍后重试。");
        } finally {
            // Closes the stream when an exception came between opening it and the close inside the
            // try block.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void notifyWarning(String favId) {
        imageName = favId;
        // The camera writes straight to the source path, which both camera crop methods read.
        PhotoUtils.takePhoto(view.getActivity(), getImagePath(), PhotoUtils.REQUEST_CAMERA);
    }

    @Override
    public void notifyInfo(String favId) {
        imageName = favId;
        // The album result Intent is resolved to a file by startPosterActivity or
        // startSubActivity.
        PhotoUtils.openAlbum(view.getActivity(), PhotoUtils.REQUEST_ALBUM);
    }

    @Override
    public void reloadCounters() {
        // Square 1:1 crop of the camera photo to 200x200, the same shape startSubActivity uses for
        // album picks.
        PhotoUtils.cropImage(view.getActivity(), new File(getImagePath()), new File(getTempImagePath()), 1, 1, 200, 200, PhotoUtils.REQUEST_CROP);
    }

    @Override
    public void setPosterEnabled(boolean enabled) {
        // PartnerListSubscriber carries the enabled flag until the partner list arrives.
        RxManager.getInstance().subscribe(
                view, NetManager.create(Partner.class).list(new PartnerParams()),
                new PartnerListSubscriber(this, true, false, enabled)
        );
    }

    @Override
    public void renameCounter(String favId, String name, MaterialDialog dialog) {
        // Only the name slot of the update is filled, and the dialog is passed on to the
        // subscriber.
        RxManager.getInstance()
                .subscribe(
                        view, NetManager.create(Counter.class).update(new CounterParams.Update(favId, name, null, null, null)),
                        new CounterDialogSubscriber(this, true, false, dialog)
                );
    }

    public String getTempImagePath() {
        String filePath = FilesPath.GLIDE_TEMP_DIR;
        FileUtils.createDir(filePath);
        // Target of every crop and source for compression and upload. For imageName "abc" the path
        // ends in abc_image_temp.jpg.
        return filePath + imageName + "_image_temp.jpg";
    }

    @Override
    public void startPosterActivity(Intent data) {
        String path;
        // From KitKat on, album results can be document URIs, so the path lookup is chosen by SDK
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            path = PhotoUtils.handleImageAfterKitKat(view.getActivity(), data);
        } else {
            path = PhotoUtils.handleImageBeforeKitKat(view.getActivity(), data);
        }
        // A path that cannot be resolved leaves nothing to crop.
        if (path == null) {
            showOperationError();
            return;
        }
        // Crops the picked album file, not the camera path, into the temp file at 3:1 and 640x214.
        PhotoUtils.cropImage(view.getActivity(), new File(path), new File(getTempImagePath()), 3, 1, 640, 214, PhotoUtils.REQUEST_CROP);
    }

    void refreshFavorites(List<CounterModel.FavoritesBean> favorites) {
        List<CounterManagerPageFragment> pageFragmentList = view.getPageFragments();
        int defaultCounterPosition = -1;
        // A count mismatch rebuilds every page fragment and tells the view to refresh. Equal
        // counts rebind each existing fragment by index and keep the fragment objects.
        if (favorites.size() != pageFragmentList.size()) {
            pageFragmentList.clear();
            for (int i = 0; i < favorites.size(); i++) {
                CounterModel.FavoritesBean favorite = favorites.get(i);
                CounterManagerPageFragment pageFragment = CounterManagerPageFragment.newInstance(favorite, this);
                pageFragmentList.add(pageFragment);
                // defaultCounterPosition ends as the last index whose type is 1.
                if (favorite.getType() == 1) {
                    defaultCounterPosition = i;
                }
            }
            view.refreshPartners();
        } else {
            for (int i = 0; i < pageFragmentList.size(); i++) {
                CounterModel.FavoritesBean favorite = favorites.get(i);
                pageFragmentList.get(i).bindFavorites(favorite);
                if (favorite.getType() == 1) {
                    defaultCounterPosition = i;
                }
            }
        }
        // Selects the page one past that index. A type-1 favorite at index 2 selects page 3, and
        // when there is none the value stays -1 and page 0 is selected.
        view.selectPage(defaultCounterPosition + 1);
    }

    final void updateCounterDescription(String counterId, String description) {
        // Fills a different update slot from changeDescription and reports through
        // PictureModifySubscriber.
        RxManager.getInstance().subscribe(
                view, NetManager.create(Counter.class).update(new CounterParams.Update(counterId, null, null, description, null)),
                new PictureModifySubscriber(this, true, false)
        );
    }

    @Override
    public void startSubActivity(Intent data) {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            path = PhotoUtils.handleImageAfterKitKat(view.getActivity(), data);
        } else {
            path = PhotoUtils.handleImageBeforeKitKat(view.getActivity(), data);
        }
        if (path == null) {
            showOperationError();
            return;
        }
        // Square 1:1 crop of the picked album file to 200x200.
        PhotoUtils.cropImage(view.getActivity(), new File(path), new File(getTempImagePath()), 1, 1, 200, 200, PhotoUtils.REQUEST_CROP);
    }

    @Override
    public void changeDescription(String favId, String description, MaterialDialog dialog) {
        // The description goes in the last update slot, and CounterDialogSubmitSubscriber receives
        // the dialog.
        RxManager.getInstance()
                .subscribe(
                        view, NetManager.create(Counter.class).update(new CounterParams.Update(favId, null, null, null, description)),
                        new CounterDialogSubmitSubscriber(this, true, false, dialog)
                );
    }

    private void uploadImage(int type) {
        // Uploads the temp file as multipart, and the type travels with
        // BackgroundUploadSubscriber.
        File file = new File(getTempImagePath());
        RxManager.getInstance()
                .subscribe(
                        view, NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file)),
                        new BackgroundUploadSubscriber(this, true, false, type)
                );
    }

    final void updateCounterBackground(String counterId, String backgroundUrl) {
        // Only the background URL slot is filled. On status 0, CounterBackgroundSubscriber
        // schedules RefreshTimerConsumer one second later.
        RxManager.getInstance().subscribe(
                view, NetManager.create(Counter.class).update(new CounterParams.Update(counterId, null, backgroundUrl, null, null)),
                new CounterBackgroundSubscriber(this, true, false)
        );
    }
}
