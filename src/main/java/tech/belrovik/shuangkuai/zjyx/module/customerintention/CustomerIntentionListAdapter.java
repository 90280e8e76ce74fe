/*
 * Binds one intention product per grid cell. It shows an image, the name, the formatted final
 * price, the commission and a cross-border badge. The image is the first entry of the product's
 * JSON image-path array; when that cannot be read, the ad image is used.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerintention;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.NumberUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CustomerIntentionListAdapter extends CommonAdapter<CustomerIntentionProductModel> {
    @Override
    protected void convert(BaseViewHolder holder, CustomerIntentionProductModel data, int position) {
        String logo = "";
        // Bad JSON or an empty array both throw here. The error is only logged and logo stays "",
        // which selects the ad-image fallback below.
        try {
            JSONArray array = JSON.parseArray(data.getImagePath());
            logo = array.getString(0);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }

        // fall back to the ad image when the product has no image of its own
        holder.loadCenterCropImage(R.id.id_product_badge, TextUtils.isEmpty(logo) ? data.getAdImage() : logo)
                .setText(R.id.id_product_name, data.getName())
                .setText(R.id.id_product_price, UIHelper.getString(R.string.price)+ NumberUtils.formatW(data.getFinalPrice()))
                .setText(R.id.id_brokerage, UIHelper.getString(R.string.brokerage)+data.getCommission());

        // Only the value 1 shows the badge. Both branches set visibility because a recycled holder
        // may still show the previous item's state.
        if(1 == data.getIsTransboundary()) {
            holder.getView(R.id.id_transboundary).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.id_transboundary).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_intention_product;
    }
}
