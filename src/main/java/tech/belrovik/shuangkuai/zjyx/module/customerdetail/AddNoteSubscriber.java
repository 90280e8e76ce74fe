/*
 * Handles the reply to an add-note request for the customer detail screen, reporting failures
 * through the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class AddNoteSubscriber extends RxSubscriber<Response<String>> {

    final CustomerDetailPresenterImpl presenter;

    AddNoteSubscriber(CustomerDetailPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，备注添加失败，请稍后重试。");
    }

    @Override
    protected void _onNext(Response<String> response) {
        // Status 0 is the only success: the presenter's onStart is called, the same call the
        // fragment makes on every resume, then a toast confirms; any other status gets the same
        // failure dialog as _onError.
        if (response.getStatus() == 0) {
            presenter.onStart();
            UIHelper.showToast("添加客户备注成功");
        } else {
            presenter.view.showMessage("抱歉，备注添加失败，请稍后重试。");
        }
    }
}
