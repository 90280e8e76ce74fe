/*
 * Paged admin order list: the presenter's getOrders takes a page number, and loadMoreOrders asks
 * for further pages. setOrder and setMoreOrder pass result lists that the view shows through
 * showOrderView and showMoreOrderView. The view keeps the status, type and refresh state, and the
 * presenter holds a company id.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderModel;

public interface AdminOrderContract {
    interface Presenter extends BasePresenter {
        void getOrders(int page);

        void setOrder(List<AdminOrderModel.PageBean.ResultBean> results);

        void setMoreOrder(List<AdminOrderModel.PageBean.ResultBean> results);

        void loadMoreOrders();

        void setCompanyId(String companyId);
    }

    interface View extends BaseView<Presenter> {

        void showOrderView(List<AdminOrderModel.PageBean.ResultBean> results);

        int getStatus();

        /**
         * Type is a boxed Integer, so unlike the int status it can be null.
         */
        Integer getType();

        void setStatus(int status);

        void setType(Integer type);

        void setMenuView();

        void hideLoading();

        void showLoading();

        void showMoreOrderView(List<AdminOrderModel.PageBean.ResultBean> results);

        boolean isRefreshing();

        void setRefreshing(boolean isRefreshing);

        void setOrderView();
    }
}
