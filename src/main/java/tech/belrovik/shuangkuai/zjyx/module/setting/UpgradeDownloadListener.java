package tech.belrovik.shuangkuai.zjyx.module.setting;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Bugly download callbacks. Completion opens the install dialog, and failure only shows a toast.
 */
class UpgradeDownloadListener implements DownloadListener {
    final SettingPresenterImpl presenter;

    UpgradeDownloadListener(SettingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(DownloadTask task) {
        presenter.view.dismissDownloadDialog();
        UIHelper.showToast("开始下载");
    }

    @Override
    public void onCompleted(DownloadTask task) {
        presenter.view.showInstallDialog();
    }

    @Override
    public void onFailed(DownloadTask task, int code, String msg) {
        UIHelper.showToast("下载失败");
    }
}
