/*
 * Screen-side contract that the presenter and its upload callbacks call back into; runOnUiThread
 * lets background callbacks reach the UI thread.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface GuideView extends ResultCallback<GuidePresenter> {
    void showLoading();

    void hideLoading();

    void onImageUploaded(String pathLocal, String pathNetwork);

    void onSaveSuccess();

    void runOnUiThread(Runnable runnable);
}
