/*
 * When the toolbar menu is tapped, opens the product popup menu by calling showProductPopup on the
 * activity given at construction.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolBarMenuClickListener implements CommonToolBar.TitleClickListener {
    final PosterProductActivity activity;

    ToolBarMenuClickListener(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.showProductPopup();
    }
}
