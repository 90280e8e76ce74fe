/*
 * Fetches the intention products for the view's phone ids and sends the result back to the view
 * through ProductListSubscriber. onStart sends the query, and onStop only hides any loading
 * indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerintention;

import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class CustomerIntentionPresenterImpl implements CustomerIntentionPresenter {
    CustomerIntentionView view;
    public CustomerIntentionPresenterImpl(CustomerIntentionView view) {
        this.view = view;
        // Registers itself with the view, so creating this object is enough to wire the pair
        // together.
        view.onResult(this);
    }

    @Override
    public void onStop() {
        view.hideLoading();
    }

    @Override
    public void onStart() {
        // The id list is read from the view at call time, so it must already be filled.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Product.class).queryProductList(
                        ProductParams.Companion.createQueryProduct(view.getPhoneIds())),
                new ProductListSubscriber(this, true, false));
    }
}
