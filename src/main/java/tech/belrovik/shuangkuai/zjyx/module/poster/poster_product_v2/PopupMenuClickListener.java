/*
 * Handles taps on the product popup menu. Item 0 opens the product picker. Item 1 opens the
 * activity's mobileUrl in a web page, but only when selectedProductCount is above 0; otherwise a
 * toast asks the user to pick a product first. Item 2 asks the current fragment to run the health
 * check and save.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PopupMenuClickListener implements CommonAdapter.OnItemClickListener {
    final PosterProductActivity activity;

    PopupMenuClickListener(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            activity.openProductPicker();
        } else if (position == 1) {
            if (activity.selectedProductCount <= 0) {
                UIHelper.showToast("请先选择商品");
            } else {
                CommonsUtils.toWeb(activity, activity.mobileUrl);
            }
        } else if (position == 2) {
            activity.getCurrentFragment().checkHealthThenSave();
        }
        // Runs after every branch, including positions outside 0 to 2, so any tap closes the
        // popup.
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
