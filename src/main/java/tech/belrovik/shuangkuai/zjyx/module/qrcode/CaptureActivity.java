/*
 * Runs a scan screen. initView prepares the camera manager, surface callback, decode thread and
 * permission request. The camera opens only once both a surface and camera permission exist, and
 * surfaceCreated, onResume and the permission result can each be the last to arrive, so each of
 * them calls openCamera. Frames are requested one at a time: each is decoded on the background
 * thread, and the outcome is posted back to the main thread, which either returns the text or asks
 * for the next frame. onPause releases the camera and onDestroy stops the thread.
 */
package tech.belrovik.shuangkuai.zjyx.module.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 扫一扫：相机预览帧在后台线程里用 zxing 解码，解出文字后以 RESULT_OK 返回，
 * 文字放在 extras 的 "result" 中。打不开相机时提示并关闭。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Matched in onRequestPermissionsResult to pick out this screen's camera request.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * Used only on the single decode thread and reset after every attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Carries decode outcomes back to the UI thread, where the camera is driven and the activity
     * is finished.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("扫一扫");
        // Must run before any CameraManager.get() call in openCamera or onPause, which would
        // otherwise get null.
        CameraManager.init(getApplication());
        SurfaceView surfaceView = getView(R.id.preview_view);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // One HandlerThread runs decodes in sequence, so the shared reader is never used by two
        // frames at once.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // When permission is missing, opening waits for onRequestPermissionsResult, and openCamera
        // rechecks it in any case.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start, hasSurface is still false and surfaceCreated opens the camera. After a
        // pause, this reopens it on the surface that still exists.
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A decode already in flight may still call requestPreviewFrame afterwards. It does
        // nothing, because the camera is null by then.
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quit discards decode tasks that have not started yet.
        decodeThread.quit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, which happens when the request is interrupted, is treated
            // like a denial and closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (hasSurface) {
                    openCamera();
                }
            } else {
                UIHelper.showToast("请前往设置中心授权！");
                finish();
            }
        }
    }

    private void openCamera() {
        // Stops surfaceCreated from opening the camera before the grant. The grant callback opens
        // it later.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            CameraManager.get().openDriver(surfaceHolder);
            CameraManager.get().startPreview();
            // Starts the chain: one frame is requested, and onPreviewFrame receives it.
            CameraManager.get().requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            LogUtils.e("Exception:%s", e);
            UIHelper.showToast("无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released in onPause, not here. Clearing the flag only stops onResume from
        // reopening without a surface.
        hasSurface = false;
    }

    /**
     * 每次只取一帧，解不出来再要下一帧。
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The size is read before the hand-off, so the decode thread works only with the byte
        // array and two ints.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, size.width, size.height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // null means no code was found in this frame. The loop then requests
                        // another frame, and it ends only on success, on pause or when the screen
                        // finishes.
                        if (text != null) {
                            returnResult(text);
                        } else {
                            CameraManager.get().requestPreviewFrame(CaptureActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * 解码一帧 NV21 数据（只用亮度部分），解不出时返回 null。
     */
    String decode(byte[] data, int width, int height) {
        // The whole frame is scanned (offset 0,0 at full size), not just the framing rectangle,
        // and false means no horizontal mirroring. The first width*height bytes of NV21 are the
        // luminance plane, which is all this source reads.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // No hints were set, so the reader tries every format it supports. NotFound, checksum
            // and format failures all arrive as ReaderException.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs in finally, after success and failure alike, so no state from one frame carries
            // into the next.
            reader.reset();
        }
    }

    void returnResult(String text) {
        Intent intent = new Intent();
        // The caller must read the same "result" key.
        intent.putExtra("result", text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
