/*
 * Receives the result of a counter edit request tied to an open dialog; on status 0 it closes that
 * dialog and calls the presenter's onStart again, and on any other status or on request failure it
 * reports the presenter's operation error.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CounterDialogSubscriber extends RxSubscriber<Response<String>> {
    final CounterBackgroundPresenterImpl owner;
    final MaterialDialog dialog;

    CounterDialogSubscriber(CounterBackgroundPresenterImpl owner, boolean isShowLoading, boolean isSpecial, MaterialDialog dialog) {
        super(isShowLoading, isSpecial);
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    protected void _onError() {
        owner.showOperationError();
    }
    @Override
    protected void hideLoading() {
        owner.view.dismissWaiting();
    }
    @Override
    protected void showLoading() {
        owner.view.showWaiting();
    }
    @Override
    protected void _onNext(Response<String> response) {
        // A non-zero status is treated the same as a transport error, and the dialog stays showing
        // so the input can be corrected.
        if (response.getStatus() == 0) {
            UIHelper.safeDismissDialog(dialog);
            owner.onStart();
        } else {
            //错误，报出错误
            owner.showOperationError();
        }
    }
}
