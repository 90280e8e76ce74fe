/*
 * Pairs a View and a Presenter for a product list. The view supplies the class id and refresh
 * state and receives product lists, either as a first batch or as further batches. The presenter
 * fetches pages and hands back ProductModel results.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public interface CloudMallDetailContract {
    interface View extends BaseView<Presenter> {
        String getClassId();
        void showMallView(List<ProductModel.ResultBeanX.ResultBean> result);
        void hideLoading();
        void showLoading();
        boolean isRefreshing();
        void setRefreshStatus(boolean status);
        void setMallView();
        void showMoreMallView(List<ProductModel.ResultBeanX.ResultBean> result);
    }

    interface Presenter extends BasePresenter {
        void getProducts(int page);
        void setProducts(ProductModel model);
        void loadMoreProducts();
        void setMoreProducts(ProductModel model);
    }
}
