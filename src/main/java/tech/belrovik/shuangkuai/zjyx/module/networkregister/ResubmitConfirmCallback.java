/*
 * Runs when the re-edit dialog is confirmed. It resets the shared payment data and puts
 * NetworkRegisterActivity2 back into edit mode.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentTempBean;

class ResubmitConfirmCallback implements MaterialDialog.SingleButtonCallback {

    final ResubmitMenuClickListener owner;

    ResubmitConfirmCallback(ResubmitMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        owner.activity.editing = true;
        // The shared bean is cleared first and then fetched again with getInstance, so the
        // activity holds the bean as it is after clearing.
        ConfirmPaymentBean.clear();
        owner.activity.paymentBean = ConfirmPaymentBean.getInstance();
        // A JSON round trip builds the temp bean as a separate object from paymentBean, so edits
        // to it do not change the shared bean. Its type is then reset to the ID card type.
        owner.activity.paymentTempBean = JSON.parseObject(
                JSON.toJSONString(owner.activity.paymentBean), ConfirmPaymentTempBean.class);
        owner.activity.paymentTempBean.setType(CardType.IDCARD.getType());
        // setEditMode is called last, with editing already true and both beans replaced.
        owner.activity.setEditMode(owner.activity.editing);
    }
}
