/*
 * Calls the presenter makes on the order list screen: replace or append rows, toggle the refresh
 * spinner and the loading-more flag, and read the current type and status filters.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderModel;

public interface AdminOrderView extends ResultCallback<AdminOrderPresenter> {

    void showOrders(List<AdminOrderModel.PageBean.ResultBean> orders);

    void appendOrders(List<AdminOrderModel.PageBean.ResultBean> orders);

    void hideRefresh();

    void showRefresh();

    void setLoadingMore(boolean loadingMore);

    Integer getType();

    int getStatus();
}
