/*
 * Handles a pick in the customer-level list dialog by storing the chosen level on the fragment,
 * relabelling its filter header, and reloading the list.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;

/**
 * 客户等级选择
 */
class LevelSelectCallback implements MaterialDialog.ListCallback {
    final IntentionCustomerFragment fragment;

    LevelSelectCallback(IntentionCustomerFragment intentionCustomerFragment) {
        this.fragment = intentionCustomerFragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence charSequence) {
        this.fragment.allFilterText.setTextColor(this.fragment.unselectedColor);
        // The dialog position indexes straight into CustomerLevel.values(), so the item order must
        // match the enum's declared order.
        this.fragment.intentionLevel = CustomerParams.CustomerLevel.values()[position];
        if (this.fragment.intentionLevel == CustomerParams.CustomerLevel.NONE) {
            this.fragment.customerLevelText.setText(R.string.customer_level);
            this.fragment.customerLevelText.setTextColor(this.fragment.unselectedColor);
        } else {
            this.fragment.customerLevelText.setTextColor(this.fragment.selectedColor);
            this.fragment.customerLevelText.setText(this.fragment.intentionLevel.getDesc());
        }
        // The reload comes last so the request picks up the level that was just stored.
        this.fragment.loadCustomers();
    }
}
