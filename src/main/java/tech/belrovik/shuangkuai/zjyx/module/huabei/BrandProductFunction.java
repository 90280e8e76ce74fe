/*
 * Inside HuabeiPresenterImpl.getData, turns the brand list into a product request. If the
 * presenter's brandId appears in the list, it is kept; otherwise brandId is reset to -1 and the
 * first brand's products are loaded. The product result is then flatMapped through
 * BrandProductZipFunction, which also receives the brand model. With no brands, the brand model
 * passes straight through.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.model.ProductBrandModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class BrandProductFunction implements Function<ProductBrandModel, ObservableSource<?>> {
    final HuabeiPresenterImpl presenter;

    BrandProductFunction(HuabeiPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<?> apply(ProductBrandModel productBrandModel) {
        List<ProductBrandModel.ResultBean> result = productBrandModel.getResult();
        Observable<ProductModel> observable;
        // A null or empty brand list skips the product request and emits the brand model alone.
        // That is why the return type is ObservableSource<?>.
        if (result != null && result.size() > 0) {
            boolean isContains = false;
            for (ProductBrandModel.ResultBean bean : result) {
                // The match is by brand id against whatever getData read from the view.
                if (presenter.brandId == bean.getId()) {
                    isContains = true;
                    break;
                }
            }
            // For brands with ids 4 and 7, a brandId of 9 resets to -1 and requests brand 4, while
            // a brandId of 7 requests brand 7. A brandId of -1 always takes the first brand.
            if (presenter.brandId == -1 || !isContains) {
                // This writes presenter state, so later reads of brandId see -1 instead of the
                // unmatched id.
                presenter.brandId = -1;
                observable = NetManager
                        .create(Product.class)
                        .list(ProductParams.Companion.createHuabei(result.get(0).getId()));
            } else {
                observable = NetManager
                        .create(Product.class)
                        .list(ProductParams.Companion.createHuabei(presenter.brandId));
            }

            return observable.flatMap(new BrandProductZipFunction(this, productBrandModel));
        } else {
            return Observable.just(productBrandModel);
        }
    }

}
