/*
 * Opens the order confirmation screen for the tapped product, passing the id of the product at
 * that position in the fragment's product adapter.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

class ProductItemClickListener implements CommonAdapter.OnItemClickListener {
    final HuaBeiFragment fragment;

    ProductItemClickListener(HuaBeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast requires the product adapter to hold product result beans.
        ConfirmOrderActivity.start(fragment.activity, ((ProductModel.ResultBeanX.ResultBean) fragment.productAdapter.getData().get(position))
                .getId());
    }

}
