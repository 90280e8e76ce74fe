/*
 * Receives the result of an OSS object download and copies its content to a local file at
 * FilesPath.FILE_DIR plus the object key, creating the first-level folder first. After the copy
 * attempt the presenter is told through postToView. On a full copy a RequestRunnable is handed to
 * the view's runOnView; otherwise the local file is removed. On failure the presenter is told the
 * same way, and a toast reports a network error, a service error or both.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DownloadCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
    final TokenDownloadCallback task;

    DownloadCallback(TokenDownloadCallback task) {
        this.task = task;
    }

    @Override
    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
        InputStream inputStream = null;
        FileOutputStream fos = null;
        boolean completed = false;
        try {
            byte[] buffer = new byte[2048];
            int len = -1;
            // objectKey must contain a slash, and the text before the first one becomes the
            // folder; for example abc/def.dat creates FILE_DIR+abc and writes
            // FILE_DIR+abc/def.dat.
            String downloadedFileDir = task.objectKey.substring(0, task.objectKey.indexOf("/"));
            FileUtils.createDir(FilesPath.FILE_DIR + downloadedFileDir);
            File downLoadFile = new File(FilesPath.FILE_DIR + task.objectKey);
            inputStream = result.getObjectContent();
            fos = new FileOutputStream(downLoadFile);
            // 将从阿里云OSS下载的输入流写入本地文件downLoadFile
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // Set only after the loop reaches end of stream, so an IOException in the middle of
            // the copy leaves it false.
            completed = true;
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip the
            // other.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
            // Runs in finally, so the presenter is notified even when the copy threw. A partial
            // file is deleted; RequestRunnable is posted only when the copy completed.
            task.presenter.postToView();
            if (completed) {
                task.presenter.view.runOnView(new RequestRunnable(this));
            } else {
                new File(FilesPath.FILE_DIR + task.objectKey).delete();
            }
        }
    }

    @Override
    public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        task.presenter.postToView();
        // The two exceptions are checked separately, so both toasts can appear for one failure.
        if (clientExcepion != null) {
            UIHelper.showToast("网络异常");
        }
        if (serviceException != null) {
            UIHelper.showToast("服务异常");
        }
    }
}
