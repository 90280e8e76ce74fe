/*
 * Handles the counter reset reply from resetCounter. Success tells the view through
 * onSaveSucceeded, failure shows a retry toast, and the view's loading layout is shown and hidden
 * around the call.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SaveResultSubscriber extends RxSubscriber<Response<String>> {
    final ProductPickerPresenterImpl presenter;

    SaveResultSubscriber(ProductPickerPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Response<String> response) {
        // The response body is not read, so any value counts as success.
        presenter.view.onSaveSucceeded();
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("保存失败，请稍后重试");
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
