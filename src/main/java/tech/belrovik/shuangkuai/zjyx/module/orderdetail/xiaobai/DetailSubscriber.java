package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Loads the order detail and passes it to bindDetail. Errors become a toast, and loading state is
 * forwarded to the presenter's view.
 */
class DetailSubscriber extends RxSubscriber<OrderDetailModel> {

    private final OrderDetailPresenterImpl presenter;

    DetailSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void _onNext(OrderDetailModel orderDetailModel) {
        presenter.bindDetail(orderDetailModel);
    }

    @Override
    protected void hideLoading() {
        presenter.view.showContentView();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoadingDialog();
    }
}
