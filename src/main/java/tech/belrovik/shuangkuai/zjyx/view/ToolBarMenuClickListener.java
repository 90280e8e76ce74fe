/*
 * Passes a click to the toolbar's titleClickListener as onMenuClick, read at click time; a null
 * listener leaves the click ignored.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class ToolBarMenuClickListener implements View.OnClickListener {
    final CommonToolBar toolBar;

    ToolBarMenuClickListener(CommonToolBar commonToolBar) {
        this.toolBar = commonToolBar;
    }

    @Override
    public void onClick(View content) {
        if (toolBar.titleClickListener != null) {
            toolBar.titleClickListener.onMenuClick(content);
        }
    }
}
