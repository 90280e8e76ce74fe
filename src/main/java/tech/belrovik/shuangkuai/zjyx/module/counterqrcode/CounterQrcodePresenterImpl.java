/*
 * Draws the card's capture area into a JPEG under FilesPath.PHOTO_DIR, named by the view's file
 * name, and adds it to the album. The constructor registers itself through onResult and takes the
 * view's activity, which the permission check and the album save use. saveImage first checks the
 * write-storage permission. Without it, saveImage requests the permission with code 1 and returns,
 * and the activity repeats the save when the grant arrives. getImagePath runs the same save, then
 * returns that file's absolute path.
 */
package tech.belrovik.shuangkuai.zjyx.module.counterqrcode;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

public class CounterQrcodePresenterImpl implements CounterQrcodePresenter {
    private CounterQrcodeView view;
    private Activity activity;

    public CounterQrcodePresenterImpl(CounterQrcodeView view) {
        this.view = view;
        this.view.onResult(this);
        activity = this.view.getActivity();
    }

    @Override
    public void saveImage() {
        // Without the storage permission it is asked for, and CounterQrcodeActivity saves on the
        // grant.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Must match the code checked in CounterQrcodeActivity.onRequestPermissionsResult,
            // which repeats the save on a grant.
            int REQUEST_CODE_CONTACT = 1;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_CONTACT);
            return;
        }
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // An earlier save with the same title and name leaves a file here, so it is removed first;
        // a failed delete is only logged.
        File activityImage = new File(FilesPath.PHOTO_DIR, view.getFileName());
        try {
            if (activityImage.exists()) {
                activityImage.delete();
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        View captureView = view.getCaptureView();
        int x = captureView.getTop();
        int y = captureView.getLeft();
        Bitmap bitmap = ImageUtil.getBitmapFromView(captureView, x, y);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(activityImage);
            // Quality 100 is the highest JPEG setting. The stream is closed before saveToAlbum, so
            // the file is complete when the album reads it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            CommonsUtils.saveToAlbum(activity, activityImage);
            bitmap.recycle();
        } catch (Exception e) {
            // On any failure the error is only logged and the stream closed if it was opened; the
            // caller is not told.
            LogUtils.e("Exception:%s", e);
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public String getImagePath() {
        // Each call writes a fresh image where storage may be written, so the returned path names
        // the file just saved.
        saveImage();
        return new File(FilesPath.PHOTO_DIR, view.getFileName()).getAbsolutePath();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
