/*
 * Handles the update response. Loading show and hide calls are forwarded to the presenter's view,
 * and a delivered item finishes the screen with RESULT_OK. An error shows a failure toast and
 * leaves the screen open.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businessinfo;

import tech.belrovik.shuangkuai.zjyx.model.BusinessInfoModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class UpdateSubscriber extends RxSubscriber<Response<BusinessInfoModel>> {
    final BusinessInfoPresenterImpl presenter;

    UpdateSubscriber(BusinessInfoPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("修改失败！");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<BusinessInfoModel> model) {
        // The response body is not inspected, so any delivered item counts as success.
        presenter.view.finishWithResult();
    }
}
