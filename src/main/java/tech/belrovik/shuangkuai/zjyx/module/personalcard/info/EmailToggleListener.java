/*
 * Flips the email switch locally, then asks the info presenter to save the new state under the
 * "email" key; without a presenter, only the switch changes.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

class EmailToggleListener implements SwitchView.OnToggleListener {
    final PersonalCardInfoFragment fragment;

    EmailToggleListener(PersonalCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(SwitchView view) {
        view.setOpened(!view.isOpened());
        if (fragment.presenter != null) {
            fragment.presenter.saveItemSwitch("email", view.isOpened());
        }
    }
}
