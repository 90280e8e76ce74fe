/*
 * Passes a click on a toolbar action to menuTextClickListener, read at click time; a null listener
 * leaves the click ignored.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class ToolBarActionClickListener implements View.OnClickListener {
    final CommonToolBar toolBar;

    ToolBarActionClickListener(CommonToolBar commonToolBar) {
        this.toolBar = commonToolBar;
    }

    @Override
    public void onClick(View content) {
        if (toolBar.menuTextClickListener != null) {
            toolBar.menuTextClickListener.onMenuTextClick(content);
        }
    }
}
