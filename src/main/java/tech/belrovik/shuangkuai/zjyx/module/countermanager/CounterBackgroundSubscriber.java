/*
 * Handles the reply to a counter background update and shows and hides the view's waiting dialog
 * around the request. A status of 0 counts as success and starts a one-second timer that runs
 * RefreshTimerConsumer on the main thread. Any other status, and any error, shows the same failure
 * message.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CounterBackgroundSubscriber extends RxSubscriber<Response<String>> {

    final CounterBackgroundPresenterImpl presenter;

    CounterBackgroundSubscriber(CounterBackgroundPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，背景图片修改失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissWaiting();
    }

    @Override
    protected void showLoading() {
        presenter.view.showWaiting();
    }

    @Override
    protected void _onNext(Response<String> response) {
        if (response.getStatus() == 0) {
            // Waiting is shown again so the dialog covers the one-second gap before
            // RefreshTimerConsumer runs.
            presenter.view.showWaiting();
            io.reactivex.Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RefreshTimerConsumer(this));

        } else {
            presenter.view.showMessage("抱歉，背景图片修改失败，请稍后重试。");
        }
    }
}
