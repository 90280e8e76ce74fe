/*
 * Saves the visible poster to the photo album when the confirm dialog's positive button is
 * pressed. The poster layout is drawn into a bitmap and written as a full-quality JPEG under the
 * photo directory. The file is then passed to the album helper, and a toast confirms the save.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SavePosterClickListener implements MaterialDialog.SingleButtonCallback {

    final PosterFragment fragment;

    SavePosterClickListener(PosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View view = fragment.findView(R.id.rl_poster_content);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // The name is the current millis, an underscore and the URL-encoded poster name, so a name
        // "A B" gives "<millis>_A+B.jpg"; two saves share a path only if they fall in the same
        // millisecond.
        File temp = new File(FilesPath.PHOTO_DIR, System.currentTimeMillis() + "_" + URLEncoder.encode(fragment.getName()) + ".jpg");
        if (temp.isFile() && temp.exists()) {
            if (temp.delete()) {
                LogUtils.d("文件删除成功");
            }
        }
        Bitmap b = ImageUtil.getBitmapFromView(view, view.getTop(), view.getLeft());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(temp);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            CommonsUtils.saveToAlbum(fragment.activity, temp);
            UIHelper.showToast("保存海报成功");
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
