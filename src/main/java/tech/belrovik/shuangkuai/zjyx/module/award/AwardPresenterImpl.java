/*
 * Loads the reward-forwarding list for an AwardView. The constructor hands itself to the view
 * through onResult. onStart then requests the list, choosing cross-award or plain award parameters
 * by the view's isCloud flag, and AwardListSubscriber delivers the outcome back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.award;

import tech.belrovik.shuangkuai.zjyx.api.award.Award;
import tech.belrovik.shuangkuai.zjyx.api.award.AwardParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class AwardPresenterImpl implements AwardPresenter {

    AwardView view;

    public AwardPresenterImpl(AwardView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        loadAwards();
    }

    @Override
    public void onStop() {

    }

    public void loadAwards(){
        Award award = NetManager.create(Award.class);

        // Both branches pass the same -1 and Short.MAX_VALUE arguments; only the parameter builder
        // differs.
        AwardParams.AwardList params = view.isCloud() ?
                AwardParams.Companion.crossAwardList(-1, Short.MAX_VALUE) :
                AwardParams.Companion.awardList(-1, Short.MAX_VALUE);
        // isShowLoading=true makes the subscriber toggle the swipe indicator around the request.
        RxManager.getInstance().subscribe(view, award.list(params), new AwardListSubscriber(this, true, false));
    }
}
