/*
 * Opens a tapped product through the presenter, using the product id of the item at the tapped
 * position.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.text.TextUtils;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;

class ProductClickListener implements CommonAdapter.OnItemClickListener {
    final AdminOrderDetailFragment fragment;

    ProductClickListener(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        OrderDetailModel.ResultBean.ProductsBean product
                = fragment.productAdapter.getData().get(position);
        // Products with a non-empty bar code are ignored; only those without one are opened.
        if (TextUtils.isEmpty(product.getBarCode())) {
            fragment.presenter.openProduct(product.getProductId());
        }
    }
}
