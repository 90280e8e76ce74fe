/*
 * Handles the bonus request's response for BonusPresenterImpl and shows and hides loading through
 * the presenter's view. A status of 0 passes the result to handleBonus. Any other status, or a
 * request error, shows the same failure message.
 */
package tech.belrovik.shuangkuai.zjyx.module.bonus;

import tech.belrovik.shuangkuai.zjyx.model.BonusModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class BonusSubscriber extends RxSubscriber<Response<BonusModel>> {
    final BonusPresenterImpl presenter;

    BonusSubscriber(BonusPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        // The two flags go to RxSubscriber unchanged; BonusPresenterImpl.onStart passes true and
        // false.
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<BonusModel> response) {
        if (response.getStatus() == 0) {
            presenter.handleBonus(response.getResult());
        } else {
            String message = "抱歉，奖金加载失败，请稍后重试。";
            presenter.view.showMessage(message);
        }
    }

    @Override
    protected void _onError() {
        String message = "抱歉，奖金加载失败，请稍后重试。";
        presenter.view.showMessage(message);
    }
}
