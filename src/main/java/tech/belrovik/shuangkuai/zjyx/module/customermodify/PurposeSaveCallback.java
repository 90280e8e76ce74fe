/*
 * On a failed save, SaveSubscriber calls doSave, which writes the held purpose onto the
 * presenter's customer and passes that customer to loadCustomer; onSuccess is empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

class PurposeSaveCallback implements SaveCallback {
    final CustomerEditPresenter owner;
    final String purpose;

    PurposeSaveCallback(CustomerEditPresenter presenter, String purpose) {
        owner = presenter;
        this.purpose = purpose;
    }

    @Override
    public void doSave() {
        owner.customer.setPurpose(purpose);
        owner.loadCustomer(owner.customer);
    }

    @Override
    public void onSuccess() {

    }
}
