/*
 * Toolbar title-menu callback that tells the activity to replace the toolbar with the search bar.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

/**
 * 标题栏菜单点击监听，打开搜索条
 */

class MenuClickListener implements CommonToolBar.TitleClickListener {

    final OrderManageActivity activity;

    MenuClickListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.showSearchBar();
    }
}
