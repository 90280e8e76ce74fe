/*
 * Passes a click on a toolbar menu item to titleClickListener's onMenuClick, read at click time; a
 * null listener leaves the click ignored.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class ToolBarMenuItemClickListener implements View.OnClickListener {
    final CommonToolBar toolBar;

    ToolBarMenuItemClickListener(CommonToolBar commonToolBar) {
        this.toolBar = commonToolBar;
    }

    @Override
    public void onClick(View content) {
        if (toolBar.titleClickListener != null) {
            toolBar.titleClickListener.onMenuClick(content);
        }
    }
}
