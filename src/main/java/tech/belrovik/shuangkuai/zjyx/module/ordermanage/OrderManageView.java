/*
 * Contract the presenter uses to read the current filters from the list screen and to show
 * loading, first-page results and next-page results.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.OrderModel;

/**
 * 订单管理视图
 */

public interface OrderManageView extends ResultCallback<OrderManagePresenter> {

    Integer getOrderType();
    String getKeyword();
    int getOrderStatus();
    // 设置是否需要加载更多
    void setLoadMore(boolean canLoadMore);
    /*显示加载中*/
    void showLoading();

    void hideLoading();

    void showOrders(List<OrderModel.PageBean.ResultBean> data);

    /**
     * Adds a further page to the end of the shown list.
     */
    void appendOrders(List<OrderModel.PageBean.ResultBean> datas);
}
