/*
 * Handles taps in the tool popup. Position 0 opens the product picker, 1 opens the mobile card web
 * page once a product is selected, and 2 shares the card.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.productpicker.ProductPickerActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ToolItemClickListener implements CommonAdapter.OnItemClickListener {
    final PersonalCardActivity activity;

    ToolItemClickListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (position == 0) {
            ProductPickerActivity.start(activity, 3, "", 6, "");
        } else if (position == 1) {
            // A selectedCount of zero or less shows a toast instead of opening the page.
            if (activity.selectedCount <= 0) {
                UIHelper.showToast("请先选择商品");
            } else {
                CommonsUtils.toWeb(activity, activity.mobileCardUrl);
            }
        } else if (position == 2) {
            activity.shareCard();
        }
        // This runs for every position, including unhandled ones, so any tap closes a popup that
        // is still showing.
        if (activity.popupWindow.isShowing()) activity.popupWindow.dismiss();
    }
}
