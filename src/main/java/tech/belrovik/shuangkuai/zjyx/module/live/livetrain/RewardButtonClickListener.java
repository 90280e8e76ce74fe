/*
 * Handles the confirm button of the reward dialog. It clears the input; then, if the fragment's
 * rewardAmount is at least 1.0, it opens a payment dialog with nothing preselected (-1), and
 * otherwise it shows a minimum-amount toast. So 0.99 is rejected and 1.0 is accepted.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class RewardButtonClickListener implements MaterialDialog.SingleButtonCallback {
    final LiveTrainFragment fragment;

    RewardButtonClickListener(LiveTrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        this.fragment.inputEdit.setText("");
        if (this.fragment.rewardAmount >= 1.0D) {
            (new MaterialDialog.Builder(this.fragment.activity)).title("请选择打赏方式").items(new CharSequence[]{"支付宝"}).itemsCallbackSingleChoice(-1, new RewardPaymentChoice(this)).show();
        } else {
            UIHelper.showToast("打赏至少要1元");
        }

    }
}
