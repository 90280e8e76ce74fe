/*
 * View contract the brand presenter drives: brand and product lists, a progress indicator and the
 * selected brand's index. The presenter is handed over through the inherited result callback.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ProductBrandModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public interface HuaBeiView extends ResultCallback<HuaBeiPresenter> {
    /**
     * ProductSubscriber passes true here when its presenter holds a brand id other than -1.
     */
    void showBrands(List<ProductBrandModel.ResultBean> brandModels, boolean isProductSelected);

    void showProducts(List<ProductModel.ResultBeanX.ResultBean> products);

    void showProgress();

    void dismissProgress();

    int getSelectedBrandPosition();
}
