/*
 * Defines the presenter and view pair for a mall screen built from paged products, carousel
 * pictures and product categories. The presenter's get methods request data and the matching set
 * methods receive the resulting models. The view has show methods for each list and also controls
 * loading, refresh state, a top control and a category area.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public interface CloudMallContract {

    interface Presenter extends BasePresenter {

        /**
         * The page argument selects which page of products to request; setMoreProducts and
         * loadMoreProducts handle later pages, which reach the view through showMoreMallView.
         */
        void getProducts(int page);
        void setProducts(ProductModel productModel);

        void setMoreProducts(ProductModel productModel);
        void loadMoreProducts();

        /**
         * The carousel data arrives as a ProductModel, the same type used for product pages, and
         * is passed on to showCycleView as a product list.
         */
        void getCyclePicture();
        void setCyclePicture(ProductModel productModel);
        void getCategory();
        void setCategory(ProductClassModel productClassModel);

    }

    interface View extends BaseView<Presenter> {

        void showMallView(List<ProductModel.ResultBeanX.ResultBean> mallResult);

        void hideLoading();

        void showTop();

        void hideTop();

        void setMallView();

        void setCategoryView();

        void setCycleView();

        void setExtensionView();

        void showLoading();

        void showCategoryView(List<ProductClassModel.ResultBean.ClassesBean> result);

        void showCycleView(List<ProductModel.ResultBeanX.ResultBean> cycleResult);

        /**
         * The view holds the refresh state, so the other side reads it through isRefreshing and
         * changes it through setRefreshStatus.
         */
        boolean isRefreshing();

        void setRefreshStatus(boolean isRefreshing);

        void showMoreMallView(List<ProductModel.ResultBeanX.ResultBean> more);

        void showCategory();

        void hideCategory();

    }
}
