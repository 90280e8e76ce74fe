/*
 * Keeps the bottom RadioGroup and the ViewPager in step, where index i of activity.tabIds is the
 * id of the tab for page i.
 */
package tech.belrovik.shuangkuai.zjyx.module.main;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

/**
 * 底部标签和 ViewPager 互相同步：点标签切页，滑动切页时选中对应标签。
 */
class MainTabListener extends ViewPager.SimpleOnPageChangeListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position must be within tabIds. Checking the tab fires onCheckedChanged, which selects
        // the same page again.
        activity.tabGroup.check(activity.tabIds[position]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A linear search maps the checked id to its page index. An id not in tabIds changes
        // nothing.
        for (int i = 0; i < activity.tabIds.length; i++) {
            if (activity.tabIds[i] == checkedId) {
                // false switches pages without the smooth-scroll animation.
                activity.viewPager.setCurrentItem(i, false);
                break;
            }
        }
    }
}
