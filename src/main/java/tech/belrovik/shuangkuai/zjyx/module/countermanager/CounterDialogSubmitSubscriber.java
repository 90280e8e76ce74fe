/*
 * Handles the server reply to a counter text edit made from a dialog: a status of 0 closes the
 * dialog and calls the presenter's onStart again, while any other status or a failed request shows
 * the presenter's operation error and leaves the dialog open.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CounterDialogSubmitSubscriber extends RxSubscriber<Response<String>> {
    final CounterBackgroundPresenterImpl owner;
    final MaterialDialog dialog;

    CounterDialogSubmitSubscriber(CounterBackgroundPresenterImpl owner, boolean isShowLoading, boolean isSpecial, MaterialDialog dialog) {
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
        // Only status 0 counts as success; the dialog reference is held only so it can be
        // dismissed here before onStart runs.
        if (response.getStatus() == 0) {
            UIHelper.safeDismissDialog(dialog);
            owner.onStart();
        } else {
            //错误，报出错误
            owner.showOperationError();
        }
    }
}
