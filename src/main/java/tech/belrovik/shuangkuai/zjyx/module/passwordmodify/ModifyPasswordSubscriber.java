/*
 * Reports the password change reply to the view. Loading follows the request, a failed request
 * shows a retry dialog, and specialHandler decides the outcome from the reply status.
 */
package tech.belrovik.shuangkuai.zjyx.module.passwordmodify;

import tech.belrovik.shuangkuai.zjyx.model.RegisterModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ModifyPasswordSubscriber extends RxSubscriber<RegisterModel> {

    final LoginPasswordModifyPresenter presenter;

    ModifyPasswordSubscriber(LoginPasswordModifyPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(RegisterModel modifyPasswordModel) {

    }

    @Override
    protected void _onError() {
        presenter.view.showDialog("密码修改失败，请稍后再试。");
    }

    @Override
    protected void specialHandler(RegisterModel modifyPasswordModel) {
        // Status 0 means success: a toast is shown, then onModifySuccess sends the user to login.
        // Any other status, such as 1 or -1, shows the same dialog as a failed request.
        if (modifyPasswordModel.getStatus() == 0) {
            UIHelper.showToast("密码修改成功");
            presenter.view.onModifySuccess();
        }else {
            presenter.view.showDialog("密码修改失败，请稍后再试。");
        }
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

}
