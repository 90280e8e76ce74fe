/*
 * Wraps one android.hardware.Camera behind a process-wide instance. Callers run init once, then
 * openDriver, startPreview and requestPreviewFrame, and closeDriver when done. The previewing flag
 * guards start and stop, so repeated calls do nothing, and frame requests only take effect while
 * previewing. The framing rectangle is computed once from the display metrics and cached.
 */
package tech.belrovik.shuangkuai.zjyx.module.qrcode;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机（android.hardware.Camera）。先 init 再用 get 取得唯一实例；
 * getFramingRect 是取景框在屏幕上的位置，供 ViewfinderView 绘制。
 */
public final class CameraManager {

    /**
     * Stays null until init runs, so get called before init returns null.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            // Only the application context is kept, so the static instance does not hold an
            // activity. Later init calls are ignored, even when they pass a different context.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * 打开相机并把预览输出到 holder，竖屏显示。没有相机时 Camera.open 返回 null，这里抛出 IOException。
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while the camera is open does nothing, so the preview is not rebound to a
        // new holder.
        if (camera == null) {
            // Camera.open() with no argument opens the first back-facing camera.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            // The 90-degree rotation affects only the on-screen preview. Frame bytes handed to
            // preview callbacks stay in sensor orientation.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // Continuous-picture focus is set only when the device lists it. Otherwise the camera
            // keeps its default focus mode.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // Preview is stopped before release, and stopPreview also drops any pending one-shot
            // callback, so no frame is delivered after closing.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clears a pending frame request so it cannot fire once preview has stopped.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 请求下一帧预览数据（NV21），交给 callback 一次。
     */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            // A new request replaces any pending one. While not previewing, the request is
            // silently dropped.
            camera.setOneShotPreviewCallback(callback);
        }
    }

    /**
     * 屏幕中间的正方形取景框，边长为屏幕宽度的 3/5，稍偏上。
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For example, a 1080x1920 screen gives side 648, left 216 and top (1920-648)/3 = 424,
            // so the rectangle is (216, 424, 864, 1072). Because the result is cached, later
            // changes to the metrics are not picked up.
            int side = metrics.widthPixels * 3 / 5;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 3;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
