// Stand-in for Google's Flexbox layout (com.google.android:flexbox), which Maven Central does not
// serve: how a row of items shares its free space along the row.
package com.google.android.flexbox;

/**
 * 主轴对齐方式
 */
public final class JustifyContent {
    /** Items at the row's start. */
    public static final int FLEX_START = 0;
    /** Items at the row's end. */
    public static final int FLEX_END = 1;
    /** Items in the row's middle. */
    public static final int CENTER = 2;
    /** Equal space between items, none at the ends. */
    public static final int SPACE_BETWEEN = 3;
    /** Equal space around each item, so the ends get half a gap. */
    public static final int SPACE_AROUND = 4;

    private JustifyContent() {
    }
}
