/*
 * Handles the ID check response for NetworkRegisterActivity in specialHandler, while _onNext and
 * _onError do nothing. Two cases count as success: status 20210, and status 0 with result code
 * "0". On success it copies the card type, name and ID number from the activity's inputs into
 * formBean, and for ID cards also the three photo URLs and local paths. It then stores formBean
 * through ConfirmPaymentBean.setD and finishes with RESULT_OK. Other outcomes show a toast and
 * leave the activity open. Loading hooks forward to the activity's dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.model.IdenCheckModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class IdCardSubscriber extends RxSubscriber<IdenCheckModel> {

    final NetworkRegisterActivity activity;

    IdCardSubscriber(NetworkRegisterActivity activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onNext(IdenCheckModel response) {

    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void specialHandler(IdenCheckModel data) {

        // For any status except 20210 and 0, this branch toasts message, a field inherited from
        // RxSubscriber, and does nothing else.
        if (data.getStatus() != 20210 && data.getStatus() != 0) {
            UIHelper.showToast(message);
        } else if (data.getStatus() == 20210) {
            // For 20210 the response message is kept in tempPath, which decides further down
            // whether formBean gets a message to show.
            activity.tempPath = data.getMessage();
            activity.formBean.setType(CardType.getType(activity.getCardTypeView().getText().toString()));
            activity.formBean.setName(activity.getNameInput().getText().toString());
            activity.formBean.setId(activity.getIdNumberInput().getText().toString());
            // Photos are attached only when the stored type equals the ID card type. The paths
            // list is always ordered front, reverse, hand.
            if (activity.formBean.getType().equals(CardType.IDCARD.getType())) {
                activity.formBean.setFront(activity.frontUrl);
                activity.formBean.setReverse(activity.reverseUrl);
                activity.formBean.setHand(activity.handUrl);
                List<String> list = new ArrayList<>();
                list.add(activity.frontPath);
                list.add(activity.reversePath);
                list.add(activity.handPath);
                activity.formBean.setPaths(list);
            }
            // setShowMessage receives the inherited message field, not tempPath. tempPath only
            // decides whether it is set, so an empty or null tempPath leaves the show message
            // untouched.
            if (!TextUtils.isEmpty(activity.tempPath)) {
                activity.formBean.setShowMessage(message);
            }
            // The form is stored in ConfirmPaymentBean before the result is set and the activity
            // finishes. The "des" extra is the only marker of this outcome on the returned intent.
            ConfirmPaymentBean.setD(activity.formBean);
            Intent intent = new Intent();
            intent.putExtra("des", "已上传");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // With status 0, success depends on the nested result code being the string "0". This
            // branch repeats the 20210 copying but never sets a show message.
            if (TextUtils.equals("0", data.getResult().getResult_code())) {
                activity.formBean.setType(CardType.getType(activity.getCardTypeView().getText().toString()));
                activity.formBean.setName(activity.getNameInput().getText().toString());
                activity.formBean.setId(activity.getIdNumberInput().getText().toString());
                if (activity.formBean.getType().equals(CardType.IDCARD.getType())) {
                    activity.formBean.setFront(activity.frontUrl);
                    activity.formBean.setReverse(activity.reverseUrl);
                    activity.formBean.setHand(activity.handUrl);
                    List<String> list = new ArrayList<>();
                    list.add(activity.frontPath);
                    list.add(activity.reversePath);
                    list.add(activity.handPath);
                    activity.formBean.setPaths(list);
                }
                ConfirmPaymentBean.setD(activity.formBean);
                Intent intent = new Intent();
                intent.putExtra("des", "已上传");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                activity.dismissLoading();
                String str = data.getResult().getResult_msg();
                // A message containing "无此号" gets a fixed toast. Otherwise only the text after the
                // last full-width colon is shown: "A：B" gives "B", and with no such colon
                // lastIndexOf returns -1, so the whole message is shown.
                if (str.contains("无此号")) {
                    UIHelper.showToast("未查到该身份证信息，建议线下办理");
                } else {
                    UIHelper.showToastL(str.substring(str.lastIndexOf("：") + 1, str.length()));
                }
            }
        }

    }

    /**
     * Both loading hooks forward to the activity, so the subscriber's loading display is the
     * activity's own dialog.
     */
    @Override
    protected void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
