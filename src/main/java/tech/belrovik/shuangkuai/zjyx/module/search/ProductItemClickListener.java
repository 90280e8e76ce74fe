/*
 * Opens the product detail for a tapped search result. It takes the bean at the clicked position
 * in the fragment's areaAdapter and passes its id, company id, flag and class model to
 * CommonsUtils.toProduct.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class ProductItemClickListener implements CommonAdapter.OnItemClickListener {
    final SearchFragment fragment;

    ProductItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ProductModel.ResultBeanX.ResultBean bean = fragment.areaAdapter.getData().get(position);
        // The boolean is true only when isTransboundary equals 1, the same test AreaAdapter uses
        // for the brand badge.
        CommonsUtils.toProduct(fragment.activity,
                               bean.getId(),
                               bean.getCompanyId(),
                               bean.getIsTransboundary() == 1,
                               bean.getClassModel());
    }
}
