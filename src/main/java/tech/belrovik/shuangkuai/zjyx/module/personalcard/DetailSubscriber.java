/*
 * Receives the logged-in user's card detail requested by PersonalCardPresenter.loadCardDetail and
 * passes its result to showCardDetail. On error it toasts the message field inherited from
 * RxSubscriber. It is built with isSpecial false, unlike the payment subscribers, and maps loading
 * to the view's showLoading and hideLoading.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DetailSubscriber extends RxSubscriber<SalesBizCardDetailModel> {

    final PersonalCardPresenter presenter;

    DetailSubscriber(PersonalCardPresenter presenter,
                     boolean isShowLoading,
                     boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(SalesBizCardDetailModel responseModel) {
        presenter.view.showCardDetail(responseModel.getResult());
    }

    @Override
    protected void _onError() {
        // 数据接口返回错误信息
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
