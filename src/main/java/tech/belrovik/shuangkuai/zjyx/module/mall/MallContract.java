/*
 * Declares the mall screen's contract between a presenter and its view. The presenter requests
 * categories and products, takes the returned models through its set methods, and offers sort and
 * filter loads. The view draws a banner carousel, a category menu and a product list, and holds
 * the sort type, class id and refresh flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public interface MallContract {

    interface Presenter extends BasePresenter {
        /**
         * Each flag selects one section to fetch, and page picks the product page.
         */
        void requestData(boolean showClass, boolean showPcProduct, boolean showProduct, int page);

        void setCyclePicture(ProductModel productModel);

        void setCategory(ProductClassModel productClassModel);

        void setProducts(ProductModel productModel);

        void setMoreProducts(ProductModel productModel);

        void loadMoreProducts();

        void loadPriceUp();

        void loadPriceDown();

        void loadCloud();

        void loadNew();

        void loadOthers(String classId);

        void loadAll();

        void loadSales();

        void loadCommissionUp();

        void loadCommissionDown();
    }

    interface View extends BaseView<Presenter> {
        void showCycleView(List<String> bannerList,List<ProductModel.ResultBeanX.ResultBean> products);

        void showCategoryView(List<ProductClassModel.ResultBean.ClassesBean> categories);

        void showMallView(List<ProductModel.ResultBeanX.ResultBean> products);

        /**
         * Kept apart from showMallView so a further page can be shown without replacing the first.
         */
        void showMoreMallView(List<ProductModel.ResultBeanX.ResultBean> products);

        void setCycleView();

        void setMallView();

        void setMenuLayout();

        void showTop();

        void hideTop();

        void upArrow();

        void downArrow();

        /**
         * The sort type and class id are kept in the view, so the sort load methods take no
         * arguments.
         */
        ProductParams.SortType getSortType();

        void setSortType(ProductParams.SortType sortType);

        String getClassId();

        void setClassId(String classId);

        void chooseCategory(int topPosition);

        boolean isRefreshing();

        void setRefreshStatus(boolean refreshing);

        void showLoading();

        void hideLoading();

        /**
         * Written fully qualified because, inside this contract, the name View refers to the
         * nested interface.
         */
        void showDownPop(android.view.View view);

        boolean isCloud();
    }
}
