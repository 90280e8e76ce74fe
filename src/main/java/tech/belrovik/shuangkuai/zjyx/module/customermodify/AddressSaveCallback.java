/*
 * SaveSubscriber calls doSave when its request errors: the held address is written onto the
 * presenter's customer, which then goes to loadCustomer. onSuccess does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

class AddressSaveCallback implements SaveCallback {
    final CustomerEditPresenter owner;
    final String address;

    AddressSaveCallback(CustomerEditPresenter presenter, String address) {
        owner = presenter;
        this.address = address;
    }

    @Override
    public void doSave() {
        owner.customer.setAddress(address);
        owner.loadCustomer(owner.customer);
    }

    @Override
    public void onSuccess() {

    }
}
