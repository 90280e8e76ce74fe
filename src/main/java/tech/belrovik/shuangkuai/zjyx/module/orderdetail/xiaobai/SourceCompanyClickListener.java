/*
 * Loads contacts for the order's source company, using the id from the bean captured at
 * construction. The result ends in ContactSubscriber and showContact.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;

class SourceCompanyClickListener implements View.OnClickListener {

    private final OrderDetailModel.ResultBean bean;
    private final OrderDetailPresenterImpl presenter;

    SourceCompanyClickListener(OrderDetailPresenterImpl presenter, OrderDetailModel.ResultBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        presenter.loadContacts(bean.getSourceCompanyId());
    }
}
