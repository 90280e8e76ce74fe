/*
 * Builds QR bitmaps in two steps. encodeMatrix has zxing's QRCodeWriter produce a size-by-size bit
 * matrix with UTF-8 text, the chosen error-correction level and the margin, then toBitmap turns
 * each set cell into a black pixel and each clear cell into a white one. The plain variants use
 * level M. The logo variant uses level H and paints the logo onto the finished bitmap. The other
 * public names only delegate to these two.
 */
package tech.belrovik.shuangkuai.zjyx.module.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 把文字编码成二维码图片（zxing core）。size 为边长像素；withMargin 为 true 时保留标准的 4 格白边，
 * false 时不留白边。带 logo 的版本使用最高纠错等级，logo 画在中间，边长为二维码的 1/5。
 */
public class QrCodeEncoder {

    /**
     * logo 占二维码边长的比例
     */
    private static final int LOGO_RATIO = 5;

    /**
     * Level M keeps the code less dense than level H, but it leaves little room for covered
     * modules.
     */
    public static Bitmap createQrCode(String content, int size, boolean withMargin) throws WriterException {
        return toBitmap(encodeMatrix(content, size, withMargin, ErrorCorrectionLevel.M));
    }

    /**
     * 生成中间带 logo 的二维码，logo 为 null 时与不带 logo 的相同（仍用最高纠错等级）。
     */
    public static Bitmap createQrCode(Bitmap logo, String content, int size, boolean withMargin) throws WriterException {
        // Level H can recover about 30% of damaged codewords, which lets the code still scan with
        // the central logo covering part of it.
        Bitmap bitmap = toBitmap(encodeMatrix(content, size, withMargin, ErrorCorrectionLevel.H));
        if (logo != null) {
            // Bitmap width is used rather than size, because QRCodeWriter returns a larger matrix
            // when size is below the code's minimum. With 500 px, logoSize is 100 and the logo
            // rectangle is (200, 200, 300, 300).
            int logoSize = bitmap.getWidth() / LOGO_RATIO;
            int left = (bitmap.getWidth() - logoSize) / 2;
            int top = (bitmap.getHeight() - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            // A null source rectangle scales the whole logo into the destination. A null paint
            // draws it without filtering.
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }

    /**
     * Same as the four-argument createQrCode, so it also uses level H.
     */
    public static Bitmap createQrcodeWithLogo(Bitmap logo, String content, int size, boolean withMargin) throws WriterException {
        return createQrCode(logo, content, size, withMargin);
    }

    /**
     * encode, createQrCodeBitmap and encodeBitmap all produce exactly what the three-argument
     * createQrCode does.
     */
    public static Bitmap encode(String content, int size, boolean withMargin) throws WriterException {
        return createQrCode(content, size, withMargin);
    }

    public static Bitmap createQrCodeBitmap(String content, int size, boolean withMargin) throws WriterException {
        return createQrCode(content, size, withMargin);
    }

    public static Bitmap encodeBitmap(String content, int size, boolean withMargin) throws WriterException {
        return createQrCode(content, size, withMargin);
    }

    private static BitMatrix encodeMatrix(String content, int size, boolean withMargin, ErrorCorrectionLevel level) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // 4 modules is the standard quiet zone. With 0, a thin white border can still appear,
        // because zxing scales modules by a whole factor and centres the leftover pixels.
        hints.put(EncodeHintType.MARGIN, withMargin ? 4 : 0);
        // Oversized content throws WriterException. Empty content is rejected by QRCodeWriter with
        // IllegalArgumentException instead.
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are row-major, so cell (x, y) lands at y*width+x. In a 300-wide matrix, (5, 2) is
        // index 605.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 500x500 code takes about 1 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
