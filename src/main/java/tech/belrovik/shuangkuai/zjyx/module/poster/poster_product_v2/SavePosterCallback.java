/*
 * Runs when the save dialog's positive button is pressed: it renders the fragment's poster view to
 * a bitmap, writes it as a JPEG into the photo directory and adds that file to the album. Any
 * exception along the way is logged and reported with a failure toast instead of propagating.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.CryptTool;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SavePosterCallback implements MaterialDialog.SingleButtonCallback {

    final ShowSaveDialogCallback owner;

    SavePosterCallback(ShowSaveDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        try {
            FileUtils.createDir(FilesPath.PHOTO_DIR);
            // The file name is the MD5 digest of the current time in milliseconds joined by an
            // underscore to the URL-encoded share name, so saves at different milliseconds get
            // different names.
            File qrImage = new File(FilesPath.PHOTO_DIR, CryptTool.md5Digest(System.currentTimeMillis() + "_" +
                    URLEncoder.encode(owner.fragment.shareBean.getName())) + ".jpg");
            if (qrImage.isFile() && qrImage.exists()) {
                if (qrImage.delete())
                    LogUtils.d("文件删除成功");
            }
            Bitmap bitmap = ImageUtil.getBitmapFromView(owner.fragment.posterView, owner.fragment.posterView.getTop(), owner.fragment.posterView.getLeft());
            // The finally block closes the stream even if compression or flushing throws; the
            // outer catch then reports the failure.
            FileOutputStream fileOutputStream = new FileOutputStream(qrImage);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            CommonsUtils.saveToAlbum(owner.fragment.activity, qrImage);
            UIHelper.showToast("保存海报成功");
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            UIHelper.showToast("保存失败");
        }
    }
}
