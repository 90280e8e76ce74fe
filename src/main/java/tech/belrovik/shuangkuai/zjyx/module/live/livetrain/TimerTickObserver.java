/*
 * Forwards each tick of a Long stream, with its count, to the presenter's loadRoomData.
 * Completion, errors and the subscription are ignored, so this observer keeps no Disposable and
 * cannot cancel the stream.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TimerTickObserver implements Observer<Long> {
    final LiveRecordPresenter presenter;

    TimerTickObserver(LiveRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Long tick) {
        this.presenter.loadRoomData(tick);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
