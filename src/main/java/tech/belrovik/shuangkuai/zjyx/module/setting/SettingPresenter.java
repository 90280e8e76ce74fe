/*
 * Actions the settings view requests: upgrade lookup, download and install, feedback sending, and
 * cache clearing and sizing. LifecycleCallback supplies onStart and onStop.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import com.tencent.bugly.beta.UpgradeInfo;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface SettingPresenter extends LifecycleCallback {
    boolean hasUpgrade();

    UpgradeInfo getUpgradeInfo();

    void submitFeedback();
    void clearCache(Integer[] options);
    void calculateCacheSize();

    void cancelDownload();
    void startDownload();
    void installApk();
}
