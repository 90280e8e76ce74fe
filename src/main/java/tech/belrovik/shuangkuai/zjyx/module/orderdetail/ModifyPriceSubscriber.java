/*
 * Handles the minimum-payment lookup that comes before a price change on an order.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import tech.belrovik.shuangkuai.zjyx.model.OrderPriceModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ModifyPriceSubscriber extends RxSubscriber<OrderPriceModel> {

    final OrderDetailPresenterImpl presenter;

    ModifyPriceSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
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
    protected void _onNext(OrderPriceModel orderPriceModel) {
        // On status 0 the min_paymoney value is stored in presenter.changedPrice. A negative value
        // such as -1 shows a cannot-modify message, while 0 or more goes on to
        // presenter.confirmReceipt. A non-zero status and a request error both show the retry
        // message.
        if (orderPriceModel.getStatus() == 0) {
            // Written before the sign check, so changedPrice holds the server value even when the
            // negative branch runs.
            presenter.changedPrice = orderPriceModel.getResult().getMin_paymoney();
            if (presenter.changedPrice < 0) {
                presenter.view.showMessage("抱歉，该订单暂时无法修改价格。");
            } else {
                presenter.confirmReceipt();
            }
        } else {
            presenter.view.showMessage("抱歉，该订单暂时无法修改价格，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，该订单暂时无法修改价格，请稍后重试。");
    }
}
