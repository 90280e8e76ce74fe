/*
 * Saves the group-buy poster to the photo album from a dialog's positive button. The poster layout
 * is drawn to a bitmap and stored as a full-quality JPEG in the photo directory, under a
 * millis-prefixed, URL-encoded name. The file is then handed to the album helper, and a success
 * toast is shown.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SavePosterGroupBuyClickListener implements MaterialDialog.SingleButtonCallback {
    final PosterGroupBuyFragment fragment;

    SavePosterGroupBuyClickListener(PosterGroupBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View view = fragment.findView(R.id.rl_poster_content);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File temp = new File(FilesPath.PHOTO_DIR, System.currentTimeMillis() + "_" + URLEncoder.encode(fragment.getName()) + ".jpg");
        Bitmap b = ImageUtil.getBitmapFromView(view, view.getTop(), view.getLeft());
        FileOutputStream fos = null;
        try {
            // Only IOException is caught, so any other exception from compressing or from the
            // album helper leaves this method; the finally block still closes the stream.
            fos = new FileOutputStream(temp);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The file is flushed but not yet closed when it is handed to the album; it is closed
            // in finally on both paths.
            CommonsUtils.saveToAlbum(fragment.activity, temp);
            UIHelper.showToast("保存海报成功");
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }
}
