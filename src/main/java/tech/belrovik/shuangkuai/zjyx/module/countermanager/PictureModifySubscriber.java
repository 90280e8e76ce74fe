/*
 * Handles the reply to a picture change request: on status 0 it starts a one-second timer whose
 * single tick, delivered on the Android main thread, makes RetryTimerConsumer call the presenter's
 * onStart; any other status or an error shows the picture-change failure message.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PictureModifySubscriber extends RxSubscriber<Response<String>> {
    final CounterBackgroundPresenterImpl owner;

    PictureModifySubscriber(CounterBackgroundPresenterImpl owner, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.owner = owner;
    }
    @Override
    protected void _onError() {
        owner.view.showMessage("抱歉，图片修改失败，请稍后重试。");
    }
    @Override
    protected void hideLoading() {
        owner.view.dismissWaiting();
    }
    @Override
    protected void showLoading() {
        owner.view.showWaiting();
    }
    @Override
    protected void _onNext(Response<String> response) {
        if (response.getStatus() == 0) {
            // observeOn the main thread matters because the timer otherwise ticks on RxJava's
            // computation scheduler, and the presenter's onStart would then run off the UI thread.
            io.reactivex.Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RetryTimerConsumer(this));
        } else {
            owner.view.showMessage("抱歉，图片修改失败，请稍后重试。");
        }
    }
}
