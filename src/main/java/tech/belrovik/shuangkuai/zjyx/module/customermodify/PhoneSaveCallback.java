/*
 * On a failed save, doSave sets the held phone on the presenter's customer and hands that customer
 * to loadCustomer; onSuccess does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

class PhoneSaveCallback implements SaveCallback {
    final CustomerEditPresenter owner;
    final String phone;

    PhoneSaveCallback(CustomerEditPresenter presenter, String phone) {
        owner = presenter;
        this.phone = phone;
    }

    @Override
    public void doSave() {
        owner.customer.setPhone(phone);
        owner.loadCustomer(owner.customer);
    }

    @Override
    public void onSuccess() {

    }
}
