/*
 * Passes a click on the toolbar's navigation text to navigationTextClickListener, read at click
 * time; a null listener leaves the click ignored.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class ToolBarSecondClickListener implements View.OnClickListener {
    final CommonToolBar toolBar;

    ToolBarSecondClickListener(CommonToolBar commonToolBar) {
        this.toolBar = commonToolBar;
    }

    @Override
    public void onClick(View content) {
        if (toolBar.navigationTextClickListener != null) {
            toolBar.navigationTextClickListener.onNavigationTextClick(content);
        }
    }
}
