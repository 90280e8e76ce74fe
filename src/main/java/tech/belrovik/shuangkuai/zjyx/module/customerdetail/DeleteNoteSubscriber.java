/*
 * Handles the reply to a delete-note request, showing the view's loading dialog while it runs.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class DeleteNoteSubscriber extends RxSubscriber<Response<String>> {

    final CustomerDetailPresenterImpl presenter;

    DeleteNoteSubscriber(CustomerDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，备注删除失败，请稍后重试。");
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
        // Status 0 alone means success: the presenter's onStart is called, as on resume, then a
        // toast confirms; any other status shows the same failure dialog as _onError.
        if(response.getStatus() == 0) {
            presenter.onStart();
            UIHelper.showToast("删除客户备注成功");
        } else {
            presenter.view.showMessage("抱歉，备注删除失败，请稍后重试。");
        }
    }
}
