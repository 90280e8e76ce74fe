/*
 * Turns the poster view into a JPEG under the photo directory, copies it to the album and opens
 * the share flow for the local image. The file name is derived from the poster URL and the current
 * user, so a later save for the same pair finds the file and shares it directly.
 */
package tech.belrovik.shuangkuai.zjyx.module.posterdetail;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

/**
 * 海报详情逻辑实现
 * <p>
 */
public class PosterDetailPresenterImpl implements PosterDetailPresenter {
    private PosterDetailView view;

    public PosterDetailPresenterImpl(PosterDetailView view) {
        this.view = view;
        // Hands itself to the view so the fragment can route menu taps here.
        this.view.onResult(this);

    }

    @Override
    public void onStop() {

    }

    private void shareImage(String path) {
        ShareUtil.Companion.getInstance().shareMain(view.getFragment().getContext(), ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), null, null, null, null, path, null);

    }

    @Override
    public void savePoster() {
        Bitmap bitmap = ImageUtil.getBitmapFromView(view.getPosterView(), 0);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        // The URL, user id and name are joined and hashed; a negative hash gives a file name that
        // starts with a minus sign.
        String s = view.getImageUrl() + user.getUserid() + user.getName();
        int hashCode = s.hashCode();
        String path = hashCode + ".jpg";
        File file = new File(FilesPath.PHOTO_DIR, path);
        // An existing file is shared as it is, and the bitmap captured above is not written.
        if (file.exists()) {
            shareImage(file.getAbsolutePath());
        } else {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // Runs only after the stream is flushed and closed, so the album copy reads the
                // complete file.
                CommonsUtils.saveToAlbum(view.getFragment().getContext(), file);
                shareImage(file.getAbsolutePath());
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
    }
}
