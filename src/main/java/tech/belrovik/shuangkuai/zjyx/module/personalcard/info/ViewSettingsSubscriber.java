/*
 * Applies saved display settings to the info screen's switches. It reads the view settings list
 * from the card detail response and sets each known item's switch to its display flag. The view's
 * loading dialog is shown while the request runs.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

/**
 * 显示信息详情
 *
 */
class ViewSettingsSubscriber extends RxSubscriber<SalesBizCardDetailModel> {

    /**
     * Owning presenter; its view supplies the five switches.
     */
    final PersonalCardInfoPresenterImpl presenter;

    ViewSettingsSubscriber(PersonalCardInfoPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void _onNext(SalesBizCardDetailModel model) {
        List<SalesBizCardDetailModel.ResultBean.ViewSettingsBean> list = model.getResult().getViewSettings();
        // A null or empty list leaves every switch in its current state.
        if (list != null && list.size() > 0) {
            for (SalesBizCardDetailModel.ResultBean.ViewSettingsBean bean : list) {
                boolean isDisplay = bean.isDisplay();
                // Keys match the ones the toggle listeners save, so a saved change reads back into
                // the same switch. Unknown keys are skipped, and if a key appears twice, the later
                // entry decides the switch.
                switch (bean.getItemKey()) {
                    case "salesPhone": // 显示销售手机号
                        presenter.view.getSalesPhoneSwitch().setOpened(isDisplay);
                        break;
                    case "position": // 显示职位
                        presenter.view.getPositionSwitch().setOpened(isDisplay);
                        break;
                    case "email": // 显示邮箱
                        presenter.view.getEmailSwitch().setOpened(isDisplay);
                        break;
                    case "workTime": // 显示服务时间
                        presenter.view.getWorkTimeSwitch().setOpened(isDisplay);
                        break;
                    case "tags": // 显示技能标签
                        presenter.view.getTagsSwitch().setOpened(isDisplay);
                        break;
                }
            }
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
