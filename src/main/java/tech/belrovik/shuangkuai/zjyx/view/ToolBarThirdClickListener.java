/*
 * Passes a click on this navigation text view to navigationTextClickListener, read at click time;
 * a null listener leaves the click ignored.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class ToolBarThirdClickListener implements View.OnClickListener {
    final CommonToolBar toolBar;

    ToolBarThirdClickListener(CommonToolBar commonToolBar) {
        this.toolBar = commonToolBar;
    }

    @Override
    public void onClick(View content) {
        if (toolBar.navigationTextClickListener != null) {
            toolBar.navigationTextClickListener.onNavigationTextClick(content);
        }
    }
}
