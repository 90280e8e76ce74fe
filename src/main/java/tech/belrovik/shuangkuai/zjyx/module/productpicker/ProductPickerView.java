/*
 * Screen contract used in both directions by the presenter and its subscribers. They read query
 * state (mode, sort type, keyword, other-source flag, selected ids) to build requests, and push
 * results, loading state and refresh state back.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

/**
 * ProductPickerFragment界面
 *
 */

public interface ProductPickerView extends ResultCallback<ProductPickerPresenter> {
    /**
     * In modes 0 and 1, ProductPickerSubscriber keeps only default, dianxin and dianxinMix
     * products.
     */
    int getMode();

    void setSortType(ProductParams.SortType sortType);

    /**
     * 展示分类标签
     */
    void showClasses(List<ProductClassModel.ResultBean.ClassesBean> classesBeen);

    /**
     * 当前是否为其它商品
     */
    boolean isOtherSource();

    /**
     * 追加商品
     */
    void appendProducts(List<ProductModel.ResultBeanX.ResultBean> result);

    /**
     * 得到排序方式
     */
    ProductParams.SortType getSortType();

    /**
     * 隐藏加载布局
     */
    public void hideLoading();

    /**
     * 展示商品
     */
    void showProducts(List<ProductModel.ResultBeanX.ResultBean> result);

    /**
     * 展示加载布局
     */
    public void showLoading();

    String getKeyword();

    void showSelectedProducts(List<CustomerIntentionProductModel> list);

    void setRefreshEnabled(boolean isEnabled);

    void setKeyword(String keyword);

    /**
     * Ids sent in the selected-product details request on start.
     */
    List<String> getProductIds();

    /**
     * Called after a counter reset succeeds.
     */
    void onSaveSucceeded();
}
