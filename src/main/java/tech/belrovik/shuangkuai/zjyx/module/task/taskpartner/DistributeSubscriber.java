/*
 * Reports the outcome of a distribute request. On success it calls the view's onDistributeSuccess,
 * on failure it shows a toast, and it shows and dismisses loading on the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DistributeSubscriber extends RxSubscriber<Response<String>> {
    final TaskPartnerPresenterImpl presenter;

    DistributeSubscriber(TaskPartnerPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // message is inherited from RxSubscriber and is not set in this class.
        UIHelper.showToast(message);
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
    protected void _onNext(Response<String> response) {
        // The response body is not read; any emitted response counts as success.
        presenter.view.onDistributeSuccess();
    }
}
