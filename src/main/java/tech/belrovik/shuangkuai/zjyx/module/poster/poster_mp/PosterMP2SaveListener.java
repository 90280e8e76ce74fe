/*
 * Handles the confirmed save on the second poster page. It renders the poster_layout view into a
 * bitmap, writes that bitmap as a JPEG into the photo directory and registers the file with the
 * album. IO failures are only logged, and the stream is closed in finally whenever it was opened.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PosterMP2SaveListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  final PosterMP2Fragment fragment;

  PosterMP2SaveListener(PosterMP2Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    View root = fragment.findView(R.id.poster_layout);
    // The directory must exist before the FileOutputStream is opened, or opening the file fails.
    FileUtils.createDir(FilesPath.PHOTO_DIR);
    // The millisecond prefix keeps repeated saves of the same name apart, e.g. <millis>_Name.jpg.
    File dest = new File(FilesPath.PHOTO_DIR, System.currentTimeMillis() + "_" + fragment.getName() + ".jpg");
    Bitmap bitmap = ImageUtil.getBitmapFromView(root, root.getTop(), root.getLeft());
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(dest);
      // Quality 100 gives the highest JPEG quality. The flush comes before saveToAlbum so the file
      // is complete when it is registered.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.flush();
      CommonsUtils.saveToAlbum(fragment.activity, dest);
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
