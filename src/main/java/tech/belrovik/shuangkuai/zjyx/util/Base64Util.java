/*
 * Converts images to and from Base64 strings without line breaks. A bitmap is re-encoded as JPEG
 * before encoding, while a file path is read byte for byte as it is. Decoding turns a Base64
 * string back into a Bitmap. Read or close failures are logged, and the encoders return null
 * instead of throwing.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Util {
    /**
     * Returns null for a null bitmap or when an IOException occurs.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 30 is lossy and has no alpha, so passing the result to
                // base64ToBitmap does not give back the same pixels.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes and the second close in finally is harmless.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // NO_WRAP yields one line with no newline characters.
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
        }
        return result;
    }

    /**
     * Returns null for a null or empty path. A missing file throws FileNotFoundException, an
     * IOException, so it is logged and null is returned.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        ByteArrayOutputStream outputStream = null;
        try {
            is = new FileInputStream(path);
            // 创建一个字符流大小的数组。
            byte[] bytes = new byte[1024];
            // 创建一个输出流对象
            outputStream = new ByteArrayOutputStream();
            // Copies the file in chunks of up to 1024 bytes. A 2500-byte file is read as 1024,
            // 1024 and 452 bytes, then read returns -1.
            int offset = 0;
            // 通过while循环重写读取字符流的大小。
            while (-1 != (offset = is.read(bytes))) {
                // 将读取的输入流数据全部赋值给字节输出流对象。
                outputStream.write(bytes, 0, offset);
            }
            // 将字节输出流转换为byte数组。
            data = outputStream.toByteArray();
            // Encodes the file's raw bytes, so unlike bitmapToBase64 nothing is recompressed.
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
        }
        return result;
    }

    public static Bitmap base64ToBitmap(String str) {
        byte[] bitmapArray;
        bitmapArray = Base64.decode(str, Base64.NO_WRAP);
        // BitmapFactory returns null when the decoded bytes are not an image it can read.
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }
}
