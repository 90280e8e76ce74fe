/*
 * Reacts to tab changes in the mall fragment: a user selection loads that tab's products unless
 * the fragment flagged the change as its own, and every path returns the screen to list mode.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.support.design.widget.TabLayout;

class TabSelectListener implements TabLayout.OnTabSelectedListener {

  final MallFragment fragment;

  TabSelectListener(MallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // A flagged, code-driven selection is consumed once, so the category products already loading
    // are not replaced.
    if (fragment.skipTabSelect) {
      fragment.skipTabSelect = false;
    } else {
      fragment.selectTab(tab.getPosition());
      fragment.updateHeaderTitle(null, false);
    }
    fragment.dispatchVisible();
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    // Reselecting always reloads the tab, whatever skipTabSelect holds.
    fragment.selectTab(tab.getPosition());
    fragment.updateHeaderTitle(null, false);
    fragment.dispatchVisible();
  }
}
