/*
 * Opens the product page for a tapped row in the detail screen's related-product list. It looks up
 * the product by position and passes its id and class model, the current user's company id, and
 * the mission id.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class TaskDetailItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskDetailFragment fragment;

    TaskDetailItemClickListener(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's data directly, so it relies on the list on screen
        // matching that data.
        TaskDetailModel.ResultBean.ProductsBean productsBean = fragment.productAdapter.getData().get(position);
        CommonsUtils.missionToProduct(fragment.activity,
                productsBean.getProductId(),
                SKApplication.getUserModel().getUser().getCompanyId(),
                productsBean.getClassModel(),
                fragment.getMissionId());
    }
}
