/*
 * Creates the app's directory tree, picks a storage root and copies files. createDir is the shared
 * building block: init calls it for each configured directory, and copyFile uses it to prepare the
 * target's parent. Copy failures are logged through LogUtils and reported as false rather than
 * thrown.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;

/**
 * 文件与目录工具
 */
public class FileUtils {

    /**
     * 建好应用的各个目录
     */
    public static void init() {
        // mkdirs also creates missing parents, so the order of these calls does not affect
        // success.
        createDir(FilesPath.ROOT_DIR);
        createDir(FilesPath.PHOTO_DIR);
        createDir(FilesPath.USER_DIR);
        createDir(FilesPath.FILE_DIR);
        createDir(FilesPath.GLIDE_TEMP_DIR);
    }

    /**
     * 存储根目录：外部存储已挂载时用外部存储，否则用应用的私有目录
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // Falls back to internal storage, which needs the application context.
        return SKApplication.getContext().getFilesDir().getAbsolutePath();
    }

    /**
     * 目录不存在时逐级创建
     *
     * @return 目录存在或创建成功
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // Returns true without creating anything when the directory already exists. If a plain
        // file occupies the path, both checks fail and the result is false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 复制文件，目标已存在时覆盖
     *
     * @return 复制成功
     */
    public static boolean copyFile(File source, File target) {
        File parent = target.getParentFile();
        if (parent != null) {
            // The result is not checked here. If the parent cannot be made, opening the output
            // stream fails and false is returned.
            createDir(parent.getAbsolutePath());
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            // FileOutputStream truncates an existing target before writing.
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            // The finally block still closes both streams before this value is returned.
            return true;
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            return false;
        } finally {
            // Each stream is closed separately, so a failing close on one does not skip the other.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
        }
    }
}
