/*
 * Builds a PNG image of a QR code for a piece of content on a worker thread and hands the file
 * back on the main thread. genQrcodeFile first fetches the optional centre image through Glide. It
 * then passes the bitmap from QrCodeEncoder.createQrCode to bitmapToFile, which writes it into
 * FilesPath.PHOTO_DIR. A failure caught as an Exception leaves the result null instead of
 * propagating, so the callback still runs.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;

/**
 * 二维码图片文件：把链接生成二维码（中间放商品图），存成文件后回调。
 */
public class QrcodeUtils {

    /**
     * Side length handed to QrCodeEncoder.createQrCode for every code made here.
     */
    private static final int QRCODE_SIZE = 600;

    public interface Callback {
        /**
         * 在主线程回调，失败时 file 为 null
         */
        void onResult(File file);
    }

    /**
     * 在后台生成 content 的二维码文件，logoUrl 的图片画在中间（取不到时不放 logo）
     */
    public static void genQrcodeFile(final String name, final String content, final String logoUrl, final Callback callback) {
        new Thread(() -> {
            File file = null;
            try {
                Bitmap logo = null;
                if (!TextUtils.isEmpty(logoUrl)) {
                    try {
                        // submit().get() blocks this worker thread until Glide delivers the
                        // bitmap; a failed load is caught here so the code is still made, just
                        // without the centre image.
                        logo = Glide.with(SKApplication.getContext()).asBitmap().load(logoUrl).submit().get();
                    } catch (Exception e) {
                        LogUtils.e("Exception:%s", e);
                    }
                }
                file = bitmapToFile(QrCodeEncoder.createQrCode(logo, content, QRCODE_SIZE, true), name, content);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
            // Copied into a final local because the lambda below cannot capture the reassigned
            // file variable.
            final File result = file;
            // Posting through a Handler on the main looper is what puts the callback on the UI
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }).start();
    }

    /**
     * 把图片存到照片目录，文件名取自 name 和 content 的摘要；失败返回 null
     */
    public static File bitmapToFile(Bitmap bitmap, String name, String content) {
        File dir = new File(FilesPath.PHOTO_DIR);
        // A null bitmap, or a directory that neither exists nor can be created, gives null before
        // any file is opened.
        if (bitmap == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        // The same name and content always map to the same file name, so a repeated call
        // overwrites the earlier file; String.valueOf turns a null content into the text null
        // before hashing.
        File file = new File(dir, name + CryptTool.md5Digest(String.valueOf(content)) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            return null;
        }
    }
}
