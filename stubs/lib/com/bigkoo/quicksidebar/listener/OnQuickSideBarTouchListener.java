// Stand-in for QuickSideBar (com.bigkoo:quicksidebar), which Maven Central does not serve: the
// listener of the letter side bar.
package com.bigkoo.quicksidebar.listener;

/**
 * 字母索引条触摸回调
 */
public interface OnQuickSideBarTouchListener {
    /**
     * The finger moved onto another letter.
     *
     * @param position index of the letter in the bar
     * @param y        the letter's centre, in pixels from the bar's top
     */
    void onLetterChanged(String letter, int position, float y);

    /** The finger went down on the bar (true) or left it (false). */
    void onLetterTouching(boolean touching);
}
