/*
 * Bugly download callbacks that share one started flag. The first onReceive of a download
 * dismisses the download dialog and shows a toast. Later ones are ignored until completion or
 * failure resets the flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Bugly download callbacks. Completion opens the install dialog, and failure dismisses the download dialog and shows a toast.
 */
class UpgradeDownloadListener implements DownloadListener {
    final SettingPresenterImpl presenter;
    /**
     * The flag is per listener, and startDownload attaches a new listener to each task, so it
     * starts false for every download.
     */
    private boolean started;

    UpgradeDownloadListener(SettingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(DownloadTask task) {
        if (started) {
            return;
        }
        started = true;
        presenter.view.dismissDownloadDialog();
        UIHelper.showToast("开始下载");
    }

    @Override
    public void onCompleted(DownloadTask task) {
        started = false;
        presenter.view.showInstallDialog();
    }

    @Override
    public void onFailed(DownloadTask task, int code, String msg) {
        started = false;
        presenter.view.dismissDownloadDialog();
        UIHelper.showToast("下载失败");
    }
}
