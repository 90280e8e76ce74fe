/*
 * Calls CloudMallFragment accepts from its presenter: replacing banners, categories and products,
 * appending a page, and toggling load-more and the refresh spinner.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public interface CloudMallView extends ResultCallback<CloudMallPresenter> {

    /**
     * Stored by the fragment and read by RecyclerScrollListener.
     */
    void setCanLoadMore(boolean canLoadMore);

    void showBanners(List<ProductModel.ResultBeanX.ResultBean> banners);

    void appendProducts(List<ProductModel.ResultBeanX.ResultBean> products);

    void showProducts(List<ProductModel.ResultBeanX.ResultBean> products);

    void showCategories(List<ProductClassModel.ResultBean.ClassesBean> categories);

    void showRefresh();

    void hideRefresh();

}
