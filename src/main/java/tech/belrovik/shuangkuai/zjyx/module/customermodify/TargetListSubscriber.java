/*
 * Loads the tag list for the presenter: with status 0 the result list opens the view's
 * multi-choice tag dialog, while a non-zero status or an error shows the same failure message.
 * Loading show and hide go to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.TargetModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TargetListSubscriber extends RxSubscriber<TargetModel> {
    final CustomerEditPresenter owner;

    TargetListSubscriber(CustomerEditPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        owner = presenter;
    }

    @Override
    protected void _onError() {
        owner.view.showError("抱歉，标签列表获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(TargetModel it) {
        if (it.getStatus() == 0) {
            // Passed unchanged so dialog positions match indices in this list for
            // TargetSelectCallback.
            List<TargetModel.ResultBean> targets = it.getResult();
            owner.view.showTargetDialog(targets);
        } else {
            owner.view.showError("抱歉，标签列表获取失败，请稍后重试。");
        }
    }

    @Override
    protected void hideLoading() {
        owner.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        owner.view.showLoading();
    }
}
