/*
 * Presenter contract for the create form: cover upload, live creation and lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LiveCreatePresenter extends LifecycleCallback {
    void uploadImage(File file);
    void createLive(String ImageUrl, String topic, String offline_time);
}
