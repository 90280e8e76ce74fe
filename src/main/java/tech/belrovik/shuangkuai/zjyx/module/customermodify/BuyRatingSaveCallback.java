/*
 * On a failed save, SaveSubscriber calls doSave, which writes the held buy rating value onto the
 * presenter's customer and passes that customer to loadCustomer; onSuccess is empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

class BuyRatingSaveCallback implements SaveCallback {
    final CustomerEditPresenter owner;
    final int buyRating;

    BuyRatingSaveCallback(CustomerEditPresenter presenter, int buyRating) {
        owner = presenter;
        this.buyRating = buyRating;
    }

    @Override
    public void doSave() {
        owner.customer.setBuyRating(buyRating);
        owner.loadCustomer(owner.customer);
    }

    @Override
    public void onSuccess() {

    }
}
