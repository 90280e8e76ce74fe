/*
 * Forwards the index of a newly selected category tab to the fragment, which loads that category's
 * products.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.support.design.widget.TabLayout;

/**
 * 分类标签切换：选中的标签交给 fragment 加载对应商品
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {

  final ProductPickerFragment fragment;

  TabSelectedListener(ProductPickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // getPosition is the tab's zero-based index in the TabLayout.
    fragment.onTabSelected(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  /**
   * Tapping the already-selected tab does not reload, because only onTabSelected forwards.
   */
  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
