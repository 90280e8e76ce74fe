/*
 * Renders the fragment's poster view to a JPEG in the photo directory and hands that file, with
 * the share name, URL and first image of the share data, to the share utility as a local image.
 * Failures are logged and shown as a share-failed toast, and the output stream is closed whenever
 * it was opened.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.CryptTool;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SharePosterCallback implements HealthCodeUtils.Next {

    final PosterProductFragment fragment;

    SharePosterCallback(PosterProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        FileOutputStream fileOutputStream = null;
        try {
            FileUtils.createDir(FilesPath.PHOTO_DIR);
            String smsContent = fragment.shareBean.getName();
            // Unlike saving, the name depends only on the MD5 digest of the share name, so sharing
            // the same poster again reuses the path after the delete below.
            File qrImage = new File(FilesPath.PHOTO_DIR, CryptTool.md5Digest(smsContent) + ".jpg");
            if (qrImage.isFile() && qrImage.exists()) {
                if (qrImage.delete())
                    LogUtils.d("文件删除成功");
            }
            Bitmap bitmap = ImageUtil.getBitmapFromView(fragment.posterView, fragment.posterView.getTop(), fragment.posterView.getLeft());
            fileOutputStream = new FileOutputStream(qrImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            // get(0) needs at least one entry in the image list; an empty list throws here, which
            // lands in the catch and shows the failure toast.
            ShareUtil.Companion.getInstance().shareMain(fragment.activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                    smsContent, null, fragment.shareBean.getUrl(), fragment.shareBean.getImageList().get(0),
                    qrImage.getAbsolutePath(), null);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            UIHelper.showToast("分享失败");
        } finally {
            try {
                if (null != fileOutputStream) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                LogUtils.e(Arrays.toString(e.getStackTrace()));
            }
        }
    }
}
