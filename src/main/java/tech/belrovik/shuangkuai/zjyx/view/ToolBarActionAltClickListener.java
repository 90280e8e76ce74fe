/*
 * Passes a click on this toolbar action to menuTextClickListener, read at click time; a null
 * listener leaves the click ignored.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class ToolBarActionAltClickListener implements View.OnClickListener {
    final CommonToolBar toolBar;

    ToolBarActionAltClickListener(CommonToolBar commonToolBar) {
        this.toolBar = commonToolBar;
    }

    @Override
    public void onClick(View content) {
        if (toolBar.menuTextClickListener != null) {
            toolBar.menuTextClickListener.onMenuTextClick(content);
        }
    }
}
