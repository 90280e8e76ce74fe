/*
 * Toolbar save action: asks the current poster fragment to run its health check and then save; the
 * fragment ignores the request until its poster view exists.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolBarSaveClickListener implements CommonToolBar.TitleClickListener {
    final PosterProductActivity activity;

    ToolBarSaveClickListener(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.getCurrentFragment().checkHealthThenSave();
    }
}
