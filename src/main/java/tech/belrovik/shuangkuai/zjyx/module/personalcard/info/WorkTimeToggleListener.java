/*
 * Flips the work time switch locally, then asks the info presenter to save the new state under the
 * "workTime" key; without a presenter, only the switch changes.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

class WorkTimeToggleListener implements SwitchView.OnToggleListener {
    final PersonalCardInfoFragment fragment;

    WorkTimeToggleListener(PersonalCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(SwitchView view) {
        view.setOpened(!view.isOpened());
        if (fragment.presenter != null) {
            fragment.presenter.saveItemSwitch("workTime", view.isOpened());
        }
    }
}
