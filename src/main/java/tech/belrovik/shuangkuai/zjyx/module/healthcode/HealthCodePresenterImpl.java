/*
 * Loads the health code for the current user and pushes each field into the attached view. onStart
 * subscribes a HealthCodeSubscriber to the AccountBind query through RxManager, passing the view
 * as the first argument. The subscriber calls bindData only with a non-null result. attachView
 * must come before onStart, since onStart reads the user from the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.healthcode;

import tech.belrovik.shuangkuai.zjyx.api.accountbind.AccountBind;
import tech.belrovik.shuangkuai.zjyx.api.accountbind.HealthCodeParams;
import tech.belrovik.shuangkuai.zjyx.model.HealthCodeModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class HealthCodePresenterImpl implements HealthCodePresenter {

    HealthCodeView view;

    @Override
    public void attachView(HealthCodeView view) {
        this.view = view;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view, NetManager.create(AccountBind.class)
                        .queryHealthCode(new HealthCodeParams(view.getUser().getUserid(), true)),
                new HealthCodeSubscriber(this, true, false));
    }

    void bindData(HealthCodeModel healthCodeModel) {

        view.showCodeColorLogo(healthCodeModel.getCodeColorLogo());
        view.showPoints(healthCodeModel.getPoints());
        view.showOrderNum(healthCodeModel.getOrderNum());
        view.showSettleScore(healthCodeModel.getSettleScore());
        view.showCodeStds(healthCodeModel.getCodeStds());
        // lastUpdate is multiplied by the long 1000, treating it as seconds, so the millisecond
        // value cannot overflow int; for example 1600000000 becomes 1600000000000 ms before
        // formatting.
        view.showLastUpdate(CommonsUtils.dateFormat("yyyy/MM/dd", healthCodeModel.getLastUpdate() * 1000L));
    }

}
