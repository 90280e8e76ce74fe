/*
 * Loads data for the personal card screen. onStart fetches the poster list for AdListSubscriber,
 * loadCardDetail fetches the logged-in user's card, and showPhotos sends a chosen list to the pick
 * endpoint. Each call goes through RxManager bound to the view, and the subscribers reach the
 * screen through the package-visible view field. The constructor hands the presenter to the view
 * through onResult, so creating it wires the two together.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.poster.Poster;
import tech.belrovik.shuangkuai.zjyx.api.poster.PosterParams;
import tech.belrovik.shuangkuai.zjyx.api.salesbizcard.SalesBizCard;
import tech.belrovik.shuangkuai.zjyx.api.salesbizcard.SalesBizCardParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class PersonalCardPresenter implements PersonalCardPresenter2 {

    PersonalCardView view;

    public PersonalCardPresenter(PersonalCardView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadCardDetail() {
        // Uses the logged-in user's id, so SKApplication.getUserModel() must already be set.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(SalesBizCard.class).detail(new SalesBizCardParams.Detail(SKApplication.getUserModel().getUser().getUserid())),
                new DetailSubscriber(PersonalCardPresenter.this, true, false)
        );
    }

    @Override
    public void onStart() {
        // Every call to onStart requests the poster list again, and the three PosterParams values
        // are fixed.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Poster.class).list(
                        new PosterParams(
                                3,
                                -1,
                                32767
                        )
                ),
                new AdListSubscriber(PersonalCardPresenter.this, true, false)
        );
    }

    @Override
    public void showPhotos(List<String> pickList) {
        // Sends the chosen list to pick; PickSubscriber hands the result to showPickedCard.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(SalesBizCard.class).pick(new SalesBizCardParams.Pick(pickList)),
                new PickSubscriber(PersonalCardPresenter.this, true, false)
        );
    }

    @Override
    public void onStop() {

    }
}
