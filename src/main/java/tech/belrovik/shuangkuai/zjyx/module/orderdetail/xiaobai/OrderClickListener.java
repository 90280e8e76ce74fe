/*
 * Asks the presenter to resubmit the order, using the id from the detail bean captured when the
 * listener was created.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;

class OrderClickListener implements View.OnClickListener {

    private final OrderDetailModel.ResultBean bean;
    private final OrderDetailPresenterImpl presenter;

    OrderClickListener(OrderDetailPresenterImpl presenter, OrderDetailModel.ResultBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        presenter.reSubmitOrder(bean.getId());
    }
}
