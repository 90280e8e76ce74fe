/*
 * Flips the sales phone switch locally, then asks the info presenter to save the new state under
 * the "salesPhone" key; without a presenter, only the switch changes.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

class SalesPhoneToggleListener implements SwitchView.OnToggleListener {
    final PersonalCardInfoFragment fragment;

    SalesPhoneToggleListener(PersonalCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(SwitchView view) {
        view.setOpened(!view.isOpened());
        if (fragment.presenter != null) {
            fragment.presenter.saveItemSwitch("salesPhone", view.isOpened());
        }
    }
}
