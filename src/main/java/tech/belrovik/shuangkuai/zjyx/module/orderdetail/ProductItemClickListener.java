/*
 * Product list click listener that asks the presenter to bind a bar code for the tapped product,
 * but only when that product has no bar code yet.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.text.TextUtils;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;

class ProductItemClickListener implements CommonAdapter.OnItemClickListener {
    private final OrderDetailFragment fragment;

    ProductItemClickListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        OrderDetailModel.ResultBean.ProductsBean productsBean = fragment.productAdapter.getData().get(position);
        // TextUtils.isEmpty treats null and an empty string alike; products that already have a
        // code ignore the tap.
        if (TextUtils.isEmpty(productsBean.getBarCode())) {
            fragment.presenter.bindBarCode(productsBean.getProductId());
        }
    }
}
