/*
 * Passes the partner list from a getPartners response to the view, and shows and dismisses the
 * loading dialog around the request.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import tech.belrovik.shuangkuai.zjyx.model.TaskPartnerModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PartnersSubscriber extends RxSubscriber<TaskPartnerModel> {

    final TaskPartnerPresenterImpl presenter;

    PartnersSubscriber(TaskPartnerPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TaskPartnerModel model) {
        presenter.view.showPartners(model.getResult());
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
    protected void _onError() {

    }
}
