/*
 * Operations the presenter and helper classes call on the settings screen. ResultCallback supplies
 * onResult, through which the presenter hands itself over, and getFragment gives access to the
 * activity and context.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface SettingView extends ResultCallback<SettingPresenter> {
    void showVersion(String version);
    void showUpgradeInfo(String upgradeInfo);
    void clearFeedbackInput();
    void dismissFeedbackDialog();
    String getFeedbackText();

    void showReminder(String msg);
    void showDownloadDialog();
    void dismissDownloadDialog();
    void showInstallDialog();
    void showCacheSize(String cacheSize);

    void showLoading();
    void hideLoading();

    BaseFragment getFragment();
}
