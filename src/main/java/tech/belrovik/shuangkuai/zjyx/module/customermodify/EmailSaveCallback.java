/*
 * When a save request errors, SaveSubscriber calls doSave: the held email is set on the
 * presenter's customer, which then goes to loadCustomer. onSuccess is empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

class EmailSaveCallback implements SaveCallback {
    final CustomerEditPresenter owner;
    final String email;

    EmailSaveCallback(CustomerEditPresenter presenter, String email) {
        owner = presenter;
        this.email = email;
    }

    @Override
    public void doSave() {
        owner.customer.setEmail(email);
        owner.loadCustomer(owner.customer);
    }

    @Override
    public void onSuccess() {

    }
}
