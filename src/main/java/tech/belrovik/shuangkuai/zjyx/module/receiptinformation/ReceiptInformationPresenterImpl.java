/*
 * Validates the form the view exposes and either shows the first failing message or passes the
 * values back through returnResult. It also forwards toolbar menu clicks to customer selection and
 * onStop to dialog dismissal.
 */
package tech.belrovik.shuangkuai.zjyx.module.receiptinformation;

import android.text.TextUtils;
import android.view.View;

public class ReceiptInformationPresenterImpl implements ReceiptInformationPresenter {
    private ReceiptInformationView view;

    public ReceiptInformationPresenterImpl(ReceiptInformationView view) {
        this.view = view;
        view.onResult(this);
    }

    private boolean isPhoneValid(String phone) {
        // Only the length is checked: "12345" passes and a 12-character number fails. An empty
        // phone is caught earlier in submit.
        return phone.length() <= 11;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        view.dismissDialog();
    }

    @Override
    public void submit() {
        String name = view.getName();
        String phone = view.getPhone();
        String province = view.getProvince();
        String address = view.getAddress();
        // Checks run in order and stop at the first failure. Province is not checked, so an empty
        // area still submits.
        if (TextUtils.isEmpty(name)) {
            view.showMessage("\u8bf7\u8f93\u5165\u6536\u8d27\u4eba\u59d3\u540d");
        } else if (TextUtils.isEmpty(phone)) {
            view.showMessage("\u8bf7\u8f93\u5165\u6536\u8d27\u4eba\u7535\u8bdd");
        } else if (!isPhoneValid(phone)) {
            view.showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u7535\u8bdd");
        } else if (TextUtils.isEmpty(address)) {
            view.showMessage("\u8bf7\u8f93\u5165\u6536\u8d27\u5730\u5740\u7684\u8be6\u7ec6\u5730\u5740");
        } else {
            view.returnResult(name, phone, province, address);
        }
    }

    @Override
    public void onMenuClick(View view) {
        this.view.selectCustomer();
    }
}
