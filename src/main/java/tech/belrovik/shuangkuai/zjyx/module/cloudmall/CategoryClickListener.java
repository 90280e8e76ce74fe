/*
 * Routes taps on the category grid. The trailing "all categories" cell opens CategoryAllActivity
 * with the full category JSON, and any other cell opens CloudMallDetailActivity for that category.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.module.categoryall.CategoryAllActivity;
import tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail.CloudMallDetailActivity;

class CategoryClickListener implements CommonAdapter.OnItemClickListener {
    final CloudMallFragment fragment;
    CategoryClickListener(CloudMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int pos) {
        ProductClassModel.ResultBean.ClassesBean bean = fragment.categoryAdapter.getData().get(pos);
        // Same test as CloudCategoryAdapter.convert: the last cell at position 8 or later, e.g.
        // pos 8 of a nine-cell list. A list of eight or fewer cells has no such cell.
        if (pos == fragment.categoryAdapter.getData().size() - 1 && pos >= 8) {
            CategoryAllActivity.start(fragment.activity, fragment.categoryJson);
        } else {
            CloudMallDetailActivity.start(fragment.activity, bean.getName(), bean.getId());
        }
    }
}
