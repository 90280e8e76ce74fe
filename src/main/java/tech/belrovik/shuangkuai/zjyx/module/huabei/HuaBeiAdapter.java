/*
 * Binds each product row with the item's name and ad image.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

/**
 * 花呗分期商品列表的适配器
 */
public class HuaBeiAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {
    @Override
    protected int getItemLayout() {
        return 2131493247;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean item, int position) {
        // orgImage takes the first imagePath entry; any exception while reading it, such as from a
        // missing or empty list, is only logged, and an empty result falls back to the ad image.
        String orgImage = "";
        try {
            orgImage = (String) item.getImagePath().get(0);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        if (TextUtils.isEmpty(orgImage)) orgImage = item.getAdImage();
        // The row's picture is always loaded from getAdImage.
        holder.setText(R.id.name_product, item.getName())
                .loadImage(R.id.image_product, item.getAdImage());
    }
}
