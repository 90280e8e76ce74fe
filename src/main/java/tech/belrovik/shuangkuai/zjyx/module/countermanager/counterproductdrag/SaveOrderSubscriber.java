/*
 * Handles the reply to the order save. Loading is shown and hidden through the fragment view, an
 * error shows a toast, and a delivered response calls onSaveSuccess, which returns RESULT_OK and
 * closes the screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class SaveOrderSubscriber extends RxSubscriber<Response<String>> {
    final CounterProductDragPresenterImpl presenter;

    SaveOrderSubscriber(CounterProductDragPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("保存失败，请稍后重试");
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
    protected void _onNext(Response<String> stringResponse) {
        // The response status is not read here, so any value that reaches _onNext counts as saved.
        presenter.view.onSaveSuccess();
    }
}
