/*
 * View contract the presenter uses to reach the five display switches and the loading dialog;
 * onResult, from ResultCallback, receives the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

public interface PersonalCardInfoView extends ResultCallback<PersonalCardInfoPresenter> {

    SwitchView getSalesPhoneSwitch();

    SwitchView getPositionSwitch();

    SwitchView getEmailSwitch();

    SwitchView getWorkTimeSwitch();

    SwitchView getTagsSwitch();

    void showLoading();

    void dismissLoading();
}
