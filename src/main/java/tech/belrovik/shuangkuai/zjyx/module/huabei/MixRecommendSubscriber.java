/*
 * Applies a mix-recommendation result to the order screen. It stores the instalment number in
 * activity.installmentIndex and writes six amounts, each passed through UIHelper.formatPrice, into
 * the activity's result views. On failure it toasts the message and resets those views to a
 * "calculation error, please recalculate" prompt, so figures from an earlier result do not remain.
 * The loading state maps onto showLoading and showContent.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import tech.belrovik.shuangkuai.zjyx.model.MixRecommendModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class MixRecommendSubscriber extends RxSubscriber<MixRecommendModel> {

    final ConfirmOrderActivity activity;

    MixRecommendSubscriber(ConfirmOrderActivity activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onNext(MixRecommendModel info) {
        MixRecommendModel.ResultBean result = info.getResult();
        MixRecommendModel.ResultBean.InstallmentInfoBean installmentInfo = result.getInstallmentInfo();
        activity.installmentIndex = installmentInfo.getInstallmentNum();
        // Each view receives the field paired with it here; for example, getCustomMoney fills
        // getPriceView and getTotalPrin fills getInterestView. Keep these pairings in mind when
        // editing either side.
        activity.getPriceView().setText(UIHelper.formatPrice(result.getCustomMoney()));
        activity.getPeriodView().setText(UIHelper.formatPrice(result.getCashPayMoney()));
        activity.getFeeView().setText(UIHelper.formatPrice(result.getCanUsePayCredit()));
        activity.getInterestView().setText(UIHelper.formatPrice(installmentInfo.getTotalPrin()));
        activity.getMonthlyPayView().setText(UIHelper.formatPrice(installmentInfo.getTotalFee()));
        activity.getTotalAmountView().setText(UIHelper.formatPrice(installmentInfo.getPrinAndFee()));
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
        activity.resetResultViews("计算有误，请重新计算");
    }

    @Override
    protected void hideLoading() {
        activity.showContent();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
