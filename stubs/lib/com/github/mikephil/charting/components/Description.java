// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve:
// the description text of a chart, which the stand-in only switches on or off (it has no text).
package com.github.mikephil.charting.components;

/**
 * 图表描述
 */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
