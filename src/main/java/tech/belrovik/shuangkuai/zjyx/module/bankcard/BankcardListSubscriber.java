/*
 * Handles the response to a bank-card list request for the presenter and sends loading start and
 * end to the presenter's view. A status of 0 stores the returned cards and then shows them. Any
 * other status, or a request error, shows the same failure message.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class BankcardListSubscriber extends RxSubscriber<Response<List<BankcardModel>>> {
    final BindBankcardPresenter presenter;

    BankcardListSubscriber(BindBankcardPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<List<BankcardModel>> response) {
        if (response.getStatus() == 0) {
            // The cards are saved before the view shows them, so the presenter already holds the
            // list while the view renders it.
            presenter.saveBankcards(response.getResult());
            presenter.view.showBankcards(response.getResult());
        } else {
            presenter.view.showMessage("银行卡列表获取失败，请稍后再试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("银行卡列表获取失败，请稍后再试。");
    }
}
