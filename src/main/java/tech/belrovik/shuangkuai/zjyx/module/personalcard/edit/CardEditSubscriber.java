/*
 * Handles the response to saving an edited card. A status of 0 tells the view the save succeeded,
 * and failures show the inherited error message as a toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 保存名片详情
 *
 */

class CardEditSubscriber extends RxSubscriber<Response<String>> {

    final PersonalCardEditPresenter2 presenter;

    CardEditSubscriber(PersonalCardEditPresenter2 presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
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
    protected void _onNext(Response<String> result) {
        // Any non-zero status is dropped here: the view is not told and no toast appears.
        if (result.getStatus() == 0) {
            presenter.view.onSaveSuccess();
        }
    }
}
