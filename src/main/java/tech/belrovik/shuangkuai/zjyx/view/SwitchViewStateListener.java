/*
 * Changes the switch's state through toggleSwitch: 1 when turned off and 4 when turned on.
 */
package tech.belrovik.shuangkuai.zjyx.view;

class SwitchViewStateListener implements SwitchView.OnSwitchStateListener {
    final SwitchView switchView;

    SwitchViewStateListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void toggleToOff(SwitchView switchView) {
        // Acts on the view given at construction, not on the parameter.
        this.switchView.toggleSwitch(1);
    }

    @Override
    public void toggleToOn(SwitchView switchView) {
        this.switchView.toggleSwitch(4);
    }
}
