// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve:
// one highlighted slice, given by its index in the data set.
package com.github.mikephil.charting.highlight;

/**
 * 高亮项
 */
public class Highlight {
    private final int index;

    public Highlight(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
