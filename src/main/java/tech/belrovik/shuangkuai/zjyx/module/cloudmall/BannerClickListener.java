/*
 * Opens the product page for a tapped banner page, reading the product from the same list that
 * built the banner images.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.view.TopViewPager;

class BannerClickListener implements TopViewPager.OnPageClickListener {
    final CloudMallFragment fragment;
    /**
     * Raw list whose items are cast to ProductModel.ResultBeanX.ResultBean on click; its order
     * must match the images given to the pager so that pos picks the right product.
     */
    final List banners;

    BannerClickListener(CloudMallFragment fragment, List banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onPageClick(int pos, View v) {
        if (banners != null) {
            ProductModel.ResultBeanX.ResultBean bean = (ProductModel.ResultBeanX.ResultBean) banners.get(pos);
            // The cross-border flag is passed as true only when getIsTransboundary() equals 1.
            CommonsUtils.toProduct(fragment.getActivity(), bean.getId(), bean.getCompanyId(), bean.getIsTransboundary() == 1, bean.getClassModel());
        }
    }
}
