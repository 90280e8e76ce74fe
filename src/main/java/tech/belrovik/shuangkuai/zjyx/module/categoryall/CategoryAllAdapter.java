/*
 * Binds each category to an image-with-text cell, loading its image path into the image view and
 * putting its name in the text view.
 */
package tech.belrovik.shuangkuai.zjyx.module.categoryall;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;

public class CategoryAllAdapter extends CommonAdapter<ProductClassModel.ResultBean.ClassesBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.imageview_with_text;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductClassModel.ResultBean.ClassesBean item, int position) {
        holder.loadImage(R.id.imageview,item.getImagePath())
                .setText(R.id.textview,item.getName());
    }
}
