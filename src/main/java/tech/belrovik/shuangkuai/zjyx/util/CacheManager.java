/*
 * Clears the app's cache and preference directories, and measures and formats folder sizes. Each
 * of the three clean methods resolves a directory and hands it to one private recursive deleter,
 * which empties that directory but keeps it. getFolderSize returns a byte count that getFormatSize
 * can turn into a short label.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理
 */
public class CacheManager {

    /**
     * 清除外部缓存目录 /mnt/sdcard/Android/data/包名/cache 下的内容
     */
    public static void cleanExternalCache(Context context) {
        // Skipped when external storage is not mounted. getExternalCacheDir can also return null,
        // and the deleter treats null as a no-op.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除自定义目录下的文件
     */
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }

    /**
     * 清除 /data/data/包名/shared_prefs 下的偏好设置文件
     */
    public static void cleanSharedPreference(Context context) {
        // shared_prefs sits beside the files directory, so its path is built from the files
        // directory's parent.
        deleteFilesByDirectory(new File(context.getFilesDir().getParent(), "shared_prefs"));
    }

    /**
     * 文件夹及其子目录下所有文件的字节数，不存在时为 0
     */
    public static long getFolderSize(File file) {
        long size = 0;
        // listFiles returns null for a plain file or a missing path, and that null is how those
        // cases are told apart from directories.
        File[] files = file.listFiles();
        if (files == null) {
            // A missing path counts as 0 bytes, and a single file counts as its own length.
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 字节数格式化为 KB/MB/GB/TB，保留两位小数；不足 1KB 显示 0KB
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1. For example, 1536 bytes
        // gives 1.5 KB and returns "1.50KB", while 1023 bytes returns "0KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounds HALF_UP to two places, and toPlainString keeps exponent notation out of the
            // label.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 删除目录下的所有文件（含子目录中的文件），目录本身保留
     */
    private static void deleteFilesByDirectory(File directory) {
        // A null directory (no external cache dir) or a path that is not a directory does nothing.
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                // The subdirectory is emptied first because File.delete does not remove a
                // non-empty directory. The subdirectory itself is then deleted on the next line,
                // so only the top directory survives.
                deleteFilesByDirectory(item);
            }
            // The delete result is ignored, so a file that cannot be deleted stays in place.
            item.delete();
        }
    }
}
