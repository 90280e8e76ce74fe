/*
 * Opens the product detail for a tapped item in the home fragment's grid adapter. It sends
 * CommonsUtils.toProduct the item's id, its company id, whether its transboundary flag equals 1,
 * and its class model.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class HomeSecondProductClickListener implements CommonAdapter.OnItemClickListener {

    final HomeFragment homeFragment;

    HomeSecondProductClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        List<ProductModel.ResultBeanX.ResultBean> data = homeFragment.gridProductAdapter.getData();
        // Taps are ignored during a pull refresh or when the grid adapter has no data list. The
        // position indexes straight into the grid's current data.
        if (data != null && !homeFragment.refreshLayout.isRefreshing()) {
            ProductModel.ResultBeanX.ResultBean bean = data.get(position);
            // A null entry at the tapped position does nothing.
            if (bean != null) {
                CommonsUtils
                        .toProduct(homeFragment.getContext(), bean.getId(), bean.getCompanyId() ,bean
                                .getIsTransboundary
                                        () == 1, bean.getClassModel
                                        ());
            }
        }
    }

}
