/*
 * Reacts to a tap on a brand row: marks that row selected in the fragment's category adapter,
 * stores the brand's id on the fragment, and asks the presenter to load that brand.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductBrandModel;

class BrandItemClickListener implements CommonAdapter.OnItemClickListener {
    final HuaBeiFragment fragment;

    BrandItemClickListener(HuaBeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.categoryAdapter.setSelectedPosition(position);
        fragment.selectedId = ((ProductBrandModel.ResultBean) fragment.categoryAdapter.getData().get(position))
                .getId();

        // The presenter may not be attached yet, but the selection and id are still stored on the
        // fragment.
        if (fragment.presenter != null) {
            fragment.presenter.selectBrand(fragment.selectedId);
        }

    }
}
