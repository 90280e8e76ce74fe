/*
 * Binds each related product as a row, loading its first image path into the image view and
 * showing its name as the text.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;

public class RelationProductAdapter extends CommonAdapter<TaskDetailModel.ResultBean.ProductsBean> {

    @Override
    protected void convert(BaseViewHolder holder, TaskDetailModel.ResultBean.ProductsBean model, int position) {
        // Index 0 is read without a size check, so every product bound here must carry at least
        // one image path.
        holder.loadImage(R.id.iv_relation, model.getImagePaths().get(0))
                .setText(R.id.tv_info, model.getProductName());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_relation_product;
    }
}
