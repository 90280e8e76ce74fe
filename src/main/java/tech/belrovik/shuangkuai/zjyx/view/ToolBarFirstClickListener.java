/*
 * Passes a click on the toolbar's navigation icon to navigationIconClickListener, read at click
 * time; a null listener leaves the click ignored.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class ToolBarFirstClickListener implements View.OnClickListener {
    final CommonToolBar toolBar;

    ToolBarFirstClickListener(CommonToolBar commonToolBar) {
        this.toolBar = commonToolBar;
    }

    @Override
    public void onClick(View content) {
        if (toolBar.navigationIconClickListener != null) {
            toolBar.navigationIconClickListener.onNavigationIconClick(content);
        }
    }
}
