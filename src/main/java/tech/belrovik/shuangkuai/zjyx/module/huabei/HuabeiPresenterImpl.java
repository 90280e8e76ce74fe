/*
 * Loads the Huabei zone. getData stores the view's selected brand in brandId, fetches the brand
 * list, lets BrandProductFunction chain the product request, and delivers the result to
 * ProductSubscriber with the RxUtils scheduler and lifecycle binding. selectBrand loads one
 * brand's products through RxManager into HuabeiProductSubscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

/**
 * 花呗专区
 */
public class HuabeiPresenterImpl implements HuaBeiPresenter {

    HuaBeiView view;
    /**
     * getData writes this before the request, and BrandProductFunction may reset it to -1.
     * selectBrand does not update it.
     */
    int brandId;

    public HuabeiPresenterImpl(HuaBeiView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void getData() {
        // This must be set before the chain subscribes, because BrandProductFunction reads it when
        // the brand list arrives.
        brandId = view.getSelectedBrandPosition();
        NetManager.create(Product.class)
                .brand()
                .flatMap(new BrandProductFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new ProductSubscriber(this, true, false));
    }

    @Override
    public void selectBrand(int brandId) {
        // brandId is left unchanged here, so the next getData reads the selection from the view
        // again.
        RxManager.getInstance()
                .subscribe(view,
                        NetManager.create(Product.class)
                                .list(ProductParams.Companion.createHuabei(brandId)),
                        new HuabeiProductSubscriber(this, true, false));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
    }

}
