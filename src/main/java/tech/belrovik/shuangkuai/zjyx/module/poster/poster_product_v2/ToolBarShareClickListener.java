/*
 * Toolbar share action: asks the current poster fragment to run its health check and then share;
 * nothing happens while that fragment has no poster view yet.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolBarShareClickListener implements CommonToolBar.MenuTextClickListener {
    final PosterProductActivity activity;

    ToolBarShareClickListener(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuTextClick(View view) {
        activity.getCurrentFragment().checkHealthThenShare();
    }
}
