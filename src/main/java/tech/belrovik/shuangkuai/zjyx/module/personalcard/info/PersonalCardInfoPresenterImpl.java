/*
 * Loads the current user's card to fill the display switches when started, and sends one settings
 * request for each switch change. Both calls show the shared view's loading dialog through their
 * subscribers.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.salesbizcard.SalesBizCard;
import tech.belrovik.shuangkuai.zjyx.api.salesbizcard.SalesBizCardParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class PersonalCardInfoPresenterImpl implements PersonalCardInfoPresenter {

    PersonalCardInfoView view;

    public PersonalCardInfoPresenterImpl(PersonalCardInfoView view) {
        this.view = view;
        // Registers with the view so the fragment's listeners can call back into this presenter.
        view.onResult(this);
    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view, NetManager.create(SalesBizCard.class).detail(new SalesBizCardParams.Detail(SKApplication.getUserModel().getUser().getUserid())), new ViewSettingsSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void saveItemSwitch(String key, boolean isOpen) {
        // Each toggle makes its own request carrying the key and the new state; changes are not
        // batched.
        RxManager.getInstance().subscribe(view, NetManager.create(SalesBizCard.class).set(new SalesBizCardParams.Setting(key, isOpen)), new SettingSaveSubscriber(this, true, false));
    }
}
