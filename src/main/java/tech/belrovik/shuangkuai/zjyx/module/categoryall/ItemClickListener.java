/*
 * Opens the detail screen for a tapped category. The position indexes into the adapter's current
 * data, and that item's name and id go to CloudMallDetailActivity.start with the fragment's
 * activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.categoryall;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail.CloudMallDetailActivity;

class ItemClickListener implements CommonAdapter.OnItemClickListener {
    final CategoryAllFragment fragment;

    ItemClickListener(CategoryAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ProductClassModel.ResultBean.ClassesBean item = fragment.adapter.getData().get(position);
        CloudMallDetailActivity.start(fragment.activity,item.getName(),item.getId());
    }
}
