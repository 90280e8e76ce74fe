/*
 * Presenter for the settings screen, bound to its view by the constructor through onResult.
 * onStart takes one snapshot of Beta's upgrade info, which hasUpgrade and getUpgradeInfo then
 * answer from. It holds one Bugly DownloadTask at a time: startDownload replaces it, installApk
 * installs its file, and cancelDownload and onStop stop it and delete the file. Feedback is
 * length-checked and sent through RxManager, and cache clearing runs in ClearCacheTask.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadTask;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.suggest.Suggest;
import tech.belrovik.shuangkuai.zjyx.api.suggest.SuggestParams;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CacheManager;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class SettingPresenterImpl implements SettingPresenter {
    /**
     * The view is package-private so ClearCacheTask, FeedbackSubscriber and
     * UpgradeDownloadListener can drive it directly.
     */
    SettingView view;
    private DownloadTask downloadTask;
    /**
     * Null means no upgrade, and only onStart assigns it.
     */
    private UpgradeInfo upgradeInfo;

    public SettingPresenterImpl(SettingView view) {
        this.view = view;
        view.onResult(this);
    }

    final void showFeedbackError() {
        view.showReminder("抱歉，意见反馈发送失败，请稍后再试。");
    }

    @Override
    public void onStart() {
        // 获取升级信息
        upgradeInfo = Beta.getUpgradeInfo();
        view.showVersion("(" + AppUtils.getAppVersionName() + ")");
        if (upgradeInfo != null) {
            // The version name is wrapped in a font tag using colorPrimary, and the view passes
            // the string to Html.fromHtml.
            String strHasNewVersion = "<font color='" +
                    SKApplication.getContext().getResources().getColor(R.color.colorPrimary) +
                    "'><span>" + upgradeInfo.versionName +
                    "</span></font>";
            view.showUpgradeInfo("发现新版本(" + strHasNewVersion + ")");
        } else {
            view.showUpgradeInfo("已是最新版本了");
        }
    }

    @Override
    public void onStop() {
        cancelDownload();
    }

    @Override
    public void clearCache(Integer[] options) {
        new ClearCacheTask(this, options).execute();
    }

    @Override
    public void calculateCacheSize() {
        try {
            // The Glide temp, user and photo folders are summed, and any exception while sizing
            // shows 0KB instead.
            long glideCacheSize = CacheManager.getFolderSize(new File(FilesPath.GLIDE_TEMP_DIR));
            long customCacheSize = CacheManager.getFolderSize(new File(FilesPath.USER_DIR));
            long photoCacheSize = CacheManager.getFolderSize(new File(FilesPath.PHOTO_DIR));
            view.showCacheSize(CacheManager.getFormatSize(glideCacheSize + customCacheSize + photoCacheSize));
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            view.showCacheSize("0KB");
        }
    }

    @Override
    public void installApk() {
        // With no task this does nothing. The task stays held after completion until
        // cancelDownload clears it.
        if (downloadTask != null) {
            Beta.installApk(downloadTask.getSaveFile());
        }
    }

    @Override
    public void cancelDownload() {
        if (downloadTask != null) {
            // Any exception from stop or delete is logged, and the reference is cleared anyway.
            try {
                downloadTask.stop();
                downloadTask.delete(true);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
            downloadTask = null;
        }
    }

    @Override
    public void startDownload() {
        // Cancelling first matters because showDownloadDialog calls cancelDownload again through
        // dismissDownloadDialog. With downloadTask already null, that call cannot touch the task
        // created below.
        cancelDownload();
        view.showDownloadDialog();
        downloadTask = Beta.startDownload();
        downloadTask.addListener(new UpgradeDownloadListener(this));
        downloadTask.download();
    }

    @Override
    public boolean hasUpgrade() {
        return upgradeInfo != null;
    }

    @Override
    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    @Override
    public void submitFeedback() {
        String feedback = view.getFeedbackText();
        // The view has already trimmed the text: 9 characters gets a toast and no request, while
        // 10 is sent.
        if (feedback.isEmpty() || feedback.length() < 10) {
            UIHelper.showToast("意见反馈内容不少于10个字符");
            return;
        }
        // FeedbackSubscriber gets isShowLoading set to true, so the view's loading dialog covers
        // the request.
        RxManager.getInstance()
                .subscribe(view,
                        NetManager.create(Suggest.class)
                                .feedback(SuggestParams.Companion.createAndroidFeedback(feedback)),
                        new FeedbackSubscriber(this, true, false));
    }
}
