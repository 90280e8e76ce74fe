/*
 * Serves as a flat-map step that turns each product result into a two-item stream. The stream
 * holds the brand result given at construction, then the product result, so one subscriber
 * receives both.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import tech.belrovik.shuangkuai.zjyx.model.ProductBrandModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

class BrandProductZipFunction implements Function<ProductModel, ObservableSource<?>> {
    final BrandProductFunction outer;
    final ProductBrandModel brandModel;

    BrandProductZipFunction(BrandProductFunction outer, ProductBrandModel brandModel) {
        this.outer = outer;
        this.brandModel = brandModel;
    }

    @Override
    public ObservableSource<?> apply(final ProductModel productModel) {
        // Brand comes first, so a subscriber that branches on the item's type gets the brand list
        // before the products.
        return Observable.just(brandModel, productModel);
    }
}
