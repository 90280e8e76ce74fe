/*
 * Handles app updates. It asks the debug or release version API, chosen by the test-environment
 * flag, for the latest build. It compares that build number with the installed version code and
 * reports the result through CallBack. It then downloads the APK with an AsyncTask, reporting
 * progress, finish or failure through the same callback. install() opens the file at
 * FilesPath.APK_PATH with the package installer. The usual order is getNewVersion, then
 * downloadAPK, then install after onDownloadFinish.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.version.Debug;
import tech.belrovik.shuangkuai.zjyx.api.version.Release;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.VersionModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class NewVersionUtils {

    /**
     * Starts the download immediately. Keep the returned task to cancel it with stop(). The
     * callback must not be null, because progress and results are sent to it without checks.
     */
    public static DownloadTask downloadAPK(String url, CallBack callBack) {
        DownloadTask task = new DownloadTask(callBack);
        task.execute(url);
        return task;
    }

    /**
     * Always opens the fixed APK path, so it should only be called after a download has finished
     * writing that file.
     */
    public static void install() {
        String path = FilesPath.APK_PATH;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(UIHelper.getApplicationContext(),
                    "tech.belrovik.shuangkuai.zjyx.fileprovider", new File(path));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(path));
            // setFlags replaces any earlier flags. Each branch therefore carries only its own
            // flag, and the intent is started from the current activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        SKApplication.getCurrentActivity().startActivity(intent);
    }

    /**
     * 是否是新的版本
     *
     * @param oldVersion 本地版本号
     * @param newVersion 网络版本号
     * @return true表示网络版本号更大, 即有新版本
     */
    public static boolean isNew(int oldVersion, String newVersion) {
        // Compares as integers: isNew(12, "13") is true and isNew(13, "13") is false. A
        // non-numeric build string throws NumberFormatException.
        return oldVersion < Integer.parseInt(newVersion);
    }

    public static void openYingYongBao() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(FilesPath.getYingYongBaoUrl()));
        // Started from the application context rather than an activity, so FLAG_ACTIVITY_NEW_TASK
        // is needed.
        UIHelper.getApplicationContext().startActivity(Intent.createChooser(intent, "请选择浏览器")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 版本检查更新
     */
    public static void getNewVersion(CallBack callBack) {
        (RuntimeEnvironmentUtils.isIsTest() ? NetManager.create(Debug.class).detect()
                : NetManager.create(Release.class).detect())
                .compose(RxUtils.<VersionModel>schedulerTransformer()).subscribe(new RxSubscriber<VersionModel>(false, false) {
            @Override
            protected void _onError() {
                if (callBack != null) {
                    callBack.onNewVersionFail();
                }
            }

            @Override
            protected void _onNext(VersionModel versionModel) {
                // Outside the test environment, the install URL from the server is replaced with a
                // fixed download address.
                if (!RuntimeEnvironmentUtils.isIsTest()) {
                    versionModel.setInstallUrl("https://downloads.example/app-release.apk");
                }
                checkVersionChangeLog(versionModel);
                // Reports the model, with its changelog filled in, and whether its build is
                // greater than the installed version code.
                callBack.onNewVersion(versionModel, isNew(AppUtils.getAppVersionCode(),
                        versionModel.getBuild()));
            }
        });
    }

    /**
     * 没有更新日志时填入默认描述
     */
    private static void checkVersionChangeLog(VersionModel version) {
        if (TextUtils.isEmpty(version.getChangelog())) {
            version.setChangelog("暂无更新描述");
        }
    }

    /**
     * 下载APK
     */
    public static class DownloadTask extends AsyncTask<String, Void, Boolean> {

        /**
         * Every task downloads to the same path that install() later opens.
         */
        private String filePath = FilesPath.APK_PATH;
        private CallBack callBack;
        private boolean isStop;

        public DownloadTask(CallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * Takes effect at the next chunk read. doInBackground then returns null, which
         * onPostExecute reports as a cancelled download. The partly written file stays on disk.
         */
        public void stop() {
            isStop = true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            System.out.println("APK 下载地址 = " + params[0]);
            FileOutputStream output = null;
            InputStream input = null;
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                input = connection.getInputStream();
                if (input != null) {
                    File file = new File(filePath);
                    output = new FileOutputStream(file);
                    int count;
                    // total counts the bytes written so far and is reported after each chunk of up
                    // to 10240 bytes. For example, chunks of 10240 and 5000 report 10240 and then
                    // 15240. This callback runs on the background thread, not the main thread.
                    int total = 0;
                    byte data[] = new byte[10240];
                    while ((count = input.read(data)) != -1) {
                        if (isStop) {
                            // Null marks a cancellation, which keeps it separate from a failure
                            // (false).
                            return null;
                        }
                        output.write(data, 0, count);
                        total += count;
                        callBack.onDownloadProgress(total);
                    }
                }
                if (output != null) {
                    output.flush();
                }
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
                // Any connection, read or write error becomes false, which onPostExecute reports
                // as a failure.
                return false;
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception e) {
                        LogUtils.e("Exception:%s", e);
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception e) {
                        LogUtils.e("Exception:%s", e);
                    }
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            if (null == bool) {
                UIHelper.showToast("已取消下载");
            } else if (!bool) {
                UIHelper.showToast("下载失败");
                callBack.onDownloadFail();
            } else {
                callBack.onDownloadFinish(filePath);
            }
        }
    }

    public interface CallBack {

        void onDownloadFail();

        void onDownloadFinish(String path);

        void onDownloadProgress(int progress);

        void onNewVersion(VersionModel versionModel, boolean isNew);

        void onNewVersionFail();
    }
}
