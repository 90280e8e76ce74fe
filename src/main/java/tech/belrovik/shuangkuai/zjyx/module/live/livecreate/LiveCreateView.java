/*
 * Calls the create presenter makes on its view: loading state, the uploaded cover, UI-thread
 * posting and creation success.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.LiveCreateModel;

public interface LiveCreateView extends ResultCallback<LiveCreatePresenter> {
    void hideLoading();

    void showLoading();

    void showCover(String path, String url);

    void runOnUiThread(Runnable runnable);

    void onCreateSuccess(LiveCreateModel response);
}
