/*
 * On a failed save, doSave writes the held level onto the presenter's customer and passes that
 * customer to loadCustomer; onSuccess does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

class LevelSaveCallback implements SaveCallback {
    final CustomerEditPresenter owner;
    final int level;

    LevelSaveCallback(CustomerEditPresenter presenter, int level) {
        owner = presenter;
        this.level = level;
    }

    @Override
    public void doSave() {
        owner.customer.setLevel(level);
        owner.loadCustomer(owner.customer);
    }

    @Override
    public void onSuccess() {

    }
}
