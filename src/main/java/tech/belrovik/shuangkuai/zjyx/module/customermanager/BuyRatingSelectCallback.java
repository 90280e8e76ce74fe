/*
 * Handles a pick in the intention-rating list dialog by storing the chosen rating on the fragment,
 * relabelling its filter header, and reloading the customer list.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;

/**
 * 意向等级选择
 */
class BuyRatingSelectCallback implements MaterialDialog.ListCallback {
    final IntentionCustomerFragment fragment;

    BuyRatingSelectCallback(IntentionCustomerFragment intentionCustomerFragment) {
        this.fragment = intentionCustomerFragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence charSequence) {
        this.fragment.allFilterText.setTextColor(this.fragment.unselectedColor);
        // The list position indexes straight into the enum's values(), so the dialog's items must
        // follow the enum's declared order; a position past the last constant throws
        // ArrayIndexOutOfBoundsException.
        this.fragment.buyRating = CustomerParams.CustomerBuyRating.values()[position];
        // Picking NONE puts back the default label and the unselected color.
        if (this.fragment.buyRating == CustomerParams.CustomerBuyRating.NONE) {
            this.fragment.intentionLevelText.setText(R.string.intention_level);
            this.fragment.intentionLevelText.setTextColor(this.fragment.unselectedColor);
        } else {
            this.fragment.intentionLevelText.setText(this.fragment.buyRating.getDesc());
            this.fragment.intentionLevelText.setTextColor(this.fragment.selectedColor);
        }
        // The reload runs after buyRating is set so that the request can use the new rating.
        this.fragment.loadCustomers();
    }
}
