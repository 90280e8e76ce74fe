/*
 * Issues the poster screen's business-card network requests through RxManager, tied to the
 * activity, and routes each response to its own subscriber that calls back into the same activity.
 * The activity field is shared with those subscribers, which reach it as presenter.activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import java.util.List;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.salesbizcard.SalesBizCard;
import tech.belrovik.shuangkuai.zjyx.api.salesbizcard.SalesBizCardParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class PosterProductPresenterImpl implements PosterProductPresenter {

    final PosterProductActivity activity;

    PosterProductPresenterImpl(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadDetail() {
        // The detail request is keyed by the logged-in user's id, so it relies on the application
        // already holding a user model with a user.
        RxManager.getInstance().subscribe(activity, NetManager.create(SalesBizCard.class)
                .detail(new SalesBizCardParams.Detail(SKApplication.getUserModel().getUser().getUserid())),
                new CardDetailSubscriber(this, true, false));
    }

    @Override
    public void pickCards(List<String> list, Map<String, Object> params) {
        RxManager.getInstance().subscribe(activity, NetManager.create(SalesBizCard.class)
                .pick(new SalesBizCardParams.Pick(list)), new PickCardSubscriber(this, true, false, params));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
