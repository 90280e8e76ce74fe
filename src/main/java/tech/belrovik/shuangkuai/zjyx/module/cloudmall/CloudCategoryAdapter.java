/*
 * Binds category grid cells and draws the placeholder cell that CloudMallFragment.showCategories
 * appends as the "all categories" icon with no name.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;

public class CloudCategoryAdapter extends CommonAdapter<ProductClassModel.ResultBean.ClassesBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_cloud_category;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductClassModel.ResultBean.ClassesBean classesBean, int pos) {
        // With nine cells the last one sits at pos 8 and matches; with eight, the last is pos 7,
        // so every cell shows its own image and name.
        if (pos == mData.size() - 1 && pos >= 8) {
            holder.loadImage(R.id.iv_cover, R.drawable.category_all)
                    .setText(R.id.tv_name, "");
        } else {
            holder.loadImage(R.id.iv_cover, classesBean.getImagePath())
                    .setText(R.id.tv_name, classesBean.getName());
        }
    }
}
