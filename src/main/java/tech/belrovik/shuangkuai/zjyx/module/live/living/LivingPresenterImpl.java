/*
 * Loads the live room list. The constructor hands this presenter to its view through onResult.
 * Each onStart subscribes a list request through RxManager, and LivingListSubscriber pushes the
 * results and loading state back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.living;

import tech.belrovik.shuangkuai.zjyx.api.live.Live;
import tech.belrovik.shuangkuai.zjyx.api.live.LiveParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class LivingPresenterImpl implements LivingPresenter {
    /**
     * Read directly by LivingListSubscriber to update the screen.
     */
    LivingView view;

    public LivingPresenterImpl(LivingView view) {
        this.view = view;
        // The view holds the only reference kept to this presenter, so registration must happen
        // here.
        view.onResult(this);
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
        // The subscriber is created with isShowLoading true, so each start shows the spinner.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Live.class).list(new LiveParams.Room(-1, 32767, "")),
                new LivingListSubscriber(this, true, false));
    }
}
