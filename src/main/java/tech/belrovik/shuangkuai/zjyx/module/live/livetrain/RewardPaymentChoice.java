/*
 * Maps the chosen payment item to a channel and starts the reward payment through the fragment's
 * presenter: index 0 gives "alipay" and any other index gives "wx". The dialog built in
 * RewardButtonClickListener lists one item, so only "alipay" is reached from there. Returning true
 * accepts the selection.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class RewardPaymentChoice implements MaterialDialog.ListCallbackSingleChoice {
    final RewardButtonClickListener owner;

    RewardPaymentChoice(RewardButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        if (which == 0) {
            this.owner.fragment.presenter.rewardPay(this.owner.fragment.rewardAmount, "alipay");
        } else {
            this.owner.fragment.presenter.rewardPay(this.owner.fragment.rewardAmount, "wx");
        }

        return true;
    }
}
