/*
 * Handles order actions on the xiaobai screen whose reply carries no data to bind. Loading goes
 * through the presenter's view, and errors show the inherited message. Any success restarts the
 * presenter so the detail is fetched again.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ActionSubscriber extends RxSubscriber<Response<String>> {

    private final OrderDetailPresenterImpl presenter;

    ActionSubscriber(OrderDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        presenter.view.showContentView();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoadingDialog();
    }

    @Override
    protected void _onNext(Response<String> stringResponse) {
        presenter.onStart();
    }
}
