/*
 * On a failed save, doSave writes the held target string onto the presenter's customer and passes
 * that customer to loadCustomer; onSuccess is empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

class TargetSaveCallback implements SaveCallback {
    final CustomerEditPresenter owner;
    final String target;

    TargetSaveCallback(CustomerEditPresenter presenter, String target) {
        owner = presenter;
        this.target = target;
    }

    @Override
    public void doSave() {
        owner.customer.setTarget(target);
        owner.loadCustomer(owner.customer);
    }

    @Override
    public void onSuccess() {

    }
}
