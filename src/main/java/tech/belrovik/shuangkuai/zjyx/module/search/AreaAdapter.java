/*
 * Binds product search results to rows of layout_item_product in a RecyclerView. For each item it
 * fills the image, title, labelled price and labelled commission. The brand badge is shown only
 * when the item's isTransboundary value is 1.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.text.TextUtils;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.NumberUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class AreaAdapter
        extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.layout_item_product;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean bean, int position) {
        String image = "";
        // Any exception, such as a null or empty image list, is logged and leaves image empty, so
        // the load below falls back to getAdImage.
        try {
            image = bean.getImagePath().get(0);
        }
        catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        holder.loadImage(R.id.image, TextUtils.isEmpty(image) ? bean.getAdImage() : image)
                .setText(R.id.text_title, bean.getName())
                .setText(R.id.text_price, UIHelper.getString(R.string.label_price)
                                           + NumberUtils.formatW(bean.getFinalPrice()))
                .setText(R.id.text_commission, UIHelper.getString(R.string.label_commission)
                                                + bean.getCommission());
        // Only the exact value 1 shows text_brand. Every other value sets GONE explicitly, because
        // a recycled holder would otherwise keep the previous item's visibility.
        if (1 == bean.getIsTransboundary()) {
            holder.getView(R.id.text_brand).setVisibility(View.VISIBLE);
        }
        else {
            holder.getView(R.id.text_brand).setVisibility(View.GONE);
        }
    }
}
