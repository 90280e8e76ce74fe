/*
 * Opens the product page for a tapped banner, using the page position as an index into the
 * fragment's bannerProducts and turning isTransboundary == 1 into the boolean the navigation
 * helper takes.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.view.TopViewPager;

class MallProductClickListener implements TopViewPager.OnPageClickListener {
    final MallFragment fragment;

    MallProductClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageClick(int pos, View view) {
        // While bannerProducts is null, the tap is ignored.
        if (fragment.bannerProducts != null) {
            ProductModel.ResultBeanX.ResultBean bean = fragment.bannerProducts.get(pos);
            CommonsUtils.toProduct(fragment.getActivity(), bean.getId(), bean.getCompanyId(), bean.getIsTransboundary() == 1, bean.getClassModel());
        }
    }
}
