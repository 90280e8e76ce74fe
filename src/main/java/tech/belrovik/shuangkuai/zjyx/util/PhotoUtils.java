/*
 * Drives the capture-and-crop flow. takePhoto or openAlbum starts a system activity, and the host
 * forwards that result to one onActivityResult overload. The overload either hands the image
 * straight to the callback, or launches the system cropper and waits for a second result. The
 * pending crop output is held in the static cropFile between those two results, so a new crop
 * replaces any pending one. File paths become FileProvider content uris on Android 7 and later,
 * and the scale and optimizeBigPic helpers re-encode images as JPEG into compress_ files.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;

/**
 * 拍照、相册选图、系统裁剪与图片压缩。
 * 请求码：1111 拍照，1112 相册，1113 裁剪
 */
public class PhotoUtils {

    /**
     * onActivityResult compares against these codes, so takePhoto and openAlbum must be given
     * REQUEST_CAMERA and REQUEST_ALBUM for their results to be handled.
     */
    public static final int REQUEST_CAMERA = 1111;
    public static final int REQUEST_ALBUM = 1112;
    public static final int REQUEST_CROP = 1113;

    /**
     * Must match the FileProvider authority the app registers, or getUriForFile throws.
     */
    private static final String AUTHORITY = "tech.belrovik.shuangkuai.zjyx.fileprovider";

    /**
     * 正在等待裁剪结果的输出文件
     */
    private static File cropFile;

    /**
     * 处理完成（裁剪完成，或不裁剪时选定图片）后的回调
     */
    public interface CropCallback {
        void callback(File file);
    }

    /**
     * 调用相机拍照，照片写入 path
     */
    public static File takePhoto(Activity activity, String path, int requestCode) {
        // The camera writes to this file. The same path should be passed back as photoPath when
        // the result arrives.
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            FileUtils.createDir(parent.getAbsolutePath());
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes to this uri. On Android 7 and later a content uri is used, because
        // handing a file uri to another app throws there.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, file));
        // Grants the camera app read and write access to the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    /**
     * 打开相册选一张图片
     */
    public static void openAlbum(Activity activity, int requestCode) {
        // ACTION_PICK on the media store's image collection; the chosen image comes back as a uri
        // in the result data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照/相册结果：cropPath 为空时不裁剪，直接回调图片（相册图片先复制到 photoPath）；
     * 否则自由比例裁剪到 cropPath 后回调
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                        String photoPath, String cropPath, CropCallback callback) {
        // Cancelled or failed results, including a cancelled crop, are ignored and leave cropFile
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Second pass: the cropper has finished and should have written cropFile.
        if (requestCode == REQUEST_CROP) {
            onCropResult(callback);
            return;
        }
        // Null for an unknown request code or for an album result without a usable path; nothing
        // happens in that case.
        File source = getSource(requestCode, data, activity, photoPath);
        if (source == null) {
            return;
        }
        if (TextUtils.isEmpty(cropPath)) {
            // No crop is wanted, so the callback runs immediately with the photo or album image.
            callback.callback(source);
        } else {
            // Stored so the REQUEST_CROP result can find it. Zero aspect and size values leave the
            // crop free-form.
            cropFile = new File(cropPath);
            cropImage(activity, source, cropFile, 0, 0, 0, 0, REQUEST_CROP);
        }
    }

    /**
     * 拍照/相册结果按 aspectX:aspectY 裁剪后回调；裁剪结果存在照片目录的 crop_ 文件中
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                        String photoPath, int aspectX, int aspectY, CropCallback callback) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CROP) {
            onCropResult(callback);
            return;
        }
        File source;
        // Unlike the other overload, album images are cropped from their original path without
        // being copied.
        if (requestCode == REQUEST_CAMERA) {
            source = new File(photoPath);
        } else if (requestCode == REQUEST_ALBUM) {
            String path = getAlbumPath(activity, data);
            if (path == null) {
                return;
            }
            source = new File(path);
        } else {
            return;
        }
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // Uses photoPath's file name when given, otherwise a millisecond timestamp. For example,
        // photoPath /x/a.jpg gives crop_a.jpg in the photo directory.
        String name = TextUtils.isEmpty(photoPath) ? System.currentTimeMillis() + ".jpg" : new File(photoPath).getName();
        cropFile = new File(FilesPath.PHOTO_DIR, "crop_" + name);
        // Unlike the other overload, the requested aspect ratio is passed to the cropper.
        cropImage(activity, source, cropFile, aspectX, aspectY, 0, 0, REQUEST_CROP);
    }

    private static void onCropResult(CropCallback callback) {
        // The callback runs only if the cropper actually wrote the file. Clearing cropFile first
        // stops a repeated result from delivering the same file twice.
        if (cropFile != null && cropFile.exists()) {
            File file = cropFile;
            cropFile = null;
            callback.callback(file);
        }
    }

    /**
     * 拍照时为 photoPath；相册时把选中的图片复制到 photoPath（photoPath 为空则用原图）
     */
    private static File getSource(int requestCode, Intent data, Activity activity, String photoPath) {
        if (requestCode == REQUEST_CAMERA) {
            // The camera wrote here before returning OK; data is not used for camera results.
            return new File(photoPath);
        } else if (requestCode == REQUEST_ALBUM) {
            String path = getAlbumPath(activity, data);
            if (path == null) {
                return null;
            }
            if (TextUtils.isEmpty(photoPath)) {
                return new File(path);
            }
            File target = new File(photoPath);
            // Copies the image so the caller gets a file at photoPath. If copying fails, it falls
            // back to the original image.
            return FileUtils.copyFile(new File(path), target) ? target : new File(path);
        }
        return null;
    }

    private static String getAlbumPath(Activity activity, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        // Uses the document-aware resolver from KitKat on. Either resolver may return null when no
        // path is found.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? handleImageAfterKitKat(activity, data) : handleImageBeforeKitKat(activity, data);
    }

    /**
     * 调用系统裁剪，结果写入 output；aspect 或 output 尺寸为 0 时不限定
     */
    public static void cropImage(Activity activity, File input, File output, int aspectX, int aspectY,
                                 int outputX, int outputY, int requestCode) {
        File parent = output.getParentFile();
        if (parent != null) {
            FileUtils.createDir(parent.getAbsolutePath());
        }
        Uri inputUri = getUri(activity, input);
        Uri outputUri = getUri(activity, output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        // Both values must be positive to be sent; otherwise the cropper picks the ratio freely.
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        if (outputX > 0 && outputY > 0) {
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
        }
        intent.putExtra("scale", true);
        // Makes the cropper write to EXTRA_OUTPUT instead of returning a bitmap inside the result
        // intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The cropping app writes to a FileProvider uri, so it needs write permission on it.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
            activity.grantUriPermission(info.activityInfo.packageName, outputUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The input only needs read access, since the cropper does not write to it.
            activity.grantUriPermission(info.activityInfo.packageName, inputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    private static Uri getUri(Context context, File file) {
        // Below Android 7 a plain file uri is returned and no provider is involved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Android 4.4 及以上：相册返回的 uri 转文件路径
     */
    @TargetApi(19)
    public static String handleImageAfterKitKat(Context context, Intent data) {
        // data must be non-null; getAlbumPath checks this before calling.
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids take the form type:id, for example image:42, and the part
                // after the colon is the media row id.
                String id = docId.split(":")[1];
                return getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // An id prefixed with raw: carries a file path, which is returned directly.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                long id;
                try {
                    id = Long.parseLong(docId);
                } catch (NumberFormatException e) {
                    LogUtils.e("Exception:%s", e);
                    return null;
                }
                // Numeric ids are resolved through the public downloads content uri. A non-numeric
                // id was already rejected above with null.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id);
                return getImagePath(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getImagePath(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file uri already carries the path.
            return uri.getPath();
        }
        // Other document authorities and schemes give null, which callers treat as no image.
        return null;
    }

    /**
     * Android 4.4 以下：相册返回的 uri 转文件路径
     */
    public static String handleImageBeforeKitKat(Context context, Intent data) {
        return getImagePath(context, data.getData(), null, null);
    }

    private static String getImagePath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        // Requests only the DATA column, which holds the file path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        if (cursor != null) {
            // An empty cursor leaves the path null, and the cursor is closed in both cases.
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 压缩到不超过 maxBytes（逐步降低 JPEG 质量）
     */
    public static File scale(File file, int maxBytes) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // A file that cannot be decoded is returned unchanged.
        return bitmap == null ? file : compressTo(bitmap, file, maxBytes);
    }

    /**
     * 先按 width×height 缩小，再压缩到不超过 maxBytes
     */
    public static File scale(File file, int width, int height, int maxBytes) {
        Bitmap bitmap = decodeSampled(file, width, height);
        return bitmap == null ? file : compressTo(bitmap, file, maxBytes);
    }

    /**
     * 大图按 width×height 缩小后以 quality 质量存成 JPEG
     */
    public static File optimizeBigPic(File file, int width, int height, int quality) {
        Bitmap bitmap = decodeSampled(file, width, height);
        if (bitmap == null) {
            return file;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Uses the given quality, with no size limit.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return write(out.toByteArray(), file);
    }

    /**
     * 按 2 的幂取样，使图片不小于 width×height 的一半
     */
    private static Bitmap decodeSampled(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size while the halved image still covers the target. For example,
        // 4000x3000 with target 1000x750 stops at 4 and decodes 1000x750. Images already smaller
        // than the target keep a sample size of 1.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static File compressTo(Bitmap bitmap, File source, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops in steps of 10 from 100 and stops at 10 even if the image is still too
        // large, so there are at most ten encodings.
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            // reset discards the previous attempt, so size measures only the new encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return write(out.toByteArray(), source);
    }

    /**
     * 写到照片目录的 compress_ 文件；失败时返回原文件
     */
    private static File write(byte[] bytes, File source) {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // An existing compress_ file with the same name is overwritten.
        File target = new File(FilesPath.PHOTO_DIR, "compress_" + source.getName());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            out.write(bytes);
            out.flush();
            return target;
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            // On a write failure the caller gets the unscaled source back.
            return source;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }
}
