/*
 * Forwards the zero-based position picked in the buy-rating dialog to the presenter's
 * setBuyRating; the fragment lists CustomerBuyRating descriptions in enum order, leaving out the
 * last constant.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class BuyRatingSelectCallback implements MaterialDialog.ListCallbackSingleChoice {
    final CustomerModifyFragment fragment;

    BuyRatingSelectCallback(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        fragment.presenter.setBuyRating(which);
        return false;
    }
}
