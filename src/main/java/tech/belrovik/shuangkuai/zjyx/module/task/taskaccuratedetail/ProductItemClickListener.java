/*
 * Opens the product view for a tapped related-product row. It looks up the row's product in the
 * fragment's product adapter by position. It then passes the product id, the current user's
 * company id, the product's class model and the fragment's mission id to
 * CommonsUtils.missionToProduct.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class ProductItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskAccurateDetailFragment fragment;

    ProductItemClickListener(TaskAccurateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        TaskDetailModel.ResultBean.ProductsBean productsBean = fragment.productAdapter.getData().get(position);
        CommonsUtils.missionToProduct(fragment.activity,
                productsBean.getProductId(),
                SKApplication.getUserModel().getUser().getCompanyId(),
                productsBean.getClassModel(),
                fragment.getMissionId());
    }
}
