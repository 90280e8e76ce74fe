package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {

    final ToolBoxFragment fragment;
    final LinearLayout indicator;

    IndicatorPageListener(ToolBoxFragment fragment, LinearLayout indicator) {
        this.fragment = fragment;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int i) {
        // Only the dot at the selected page index stays selected. This relies on there being one
        // dot per page, in page order.
        for (int j = 0; j < indicator.getChildCount(); j++)
            indicator.getChildAt(j).setSelected(i==j);
    }
}
