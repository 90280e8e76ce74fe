/*
 * On a failed request, doSave sets the held name on the presenter's customer and passes that
 * customer to loadCustomer; onSuccess is empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

class NameSaveCallback implements SaveCallback {
    final CustomerEditPresenter owner;
    final String name;

    NameSaveCallback(CustomerEditPresenter presenter, String name) {
        owner = presenter;
        this.name = name;
    }

    @Override
    public void doSave() {
        owner.customer.setName(name);
        owner.loadCustomer(owner.customer);
    }

    @Override
    public void onSuccess() {

    }
}
