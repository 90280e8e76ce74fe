/*
 * List adapter that renders each order parameter as a label plus either an image or text, chosen
 * by the parameter's type and code. Image parameters load the value as a picture and open it
 * enlarged on tap. Check parameters hold several choices and are shown as one comma-separated
 * line. All others show the value as plain text.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

public class OrderParamAdapter extends CommonAdapter<ParamModel> {
    @Override
    protected int getItemLayout() {
        return R.layout.list_item_order_params;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParamModel item, int position) {
        // The innerCode parameter gets a fixed label instead of its own name; every other label is
        // its name with a full-width colon appended.
        holder.setText(R.id.paramName, "innerCode".equals(item.getParamCode()) ? "揽装编号：" : item.getParamName() + "：");
        TextView paramValue = holder.getView(R.id.paramValue);
        ImageView parImage = holder.getView(R.id.paramImage);

        String type = item.getParamType();
        String value = item.getParamValue();
        // An agreementSign code is shown as an image whatever its declared type.
        if ("Image".equals(type) || "agreementSign".equals(item.getParamCode())) {
            paramValue.setVisibility(View.GONE);
            parImage.setVisibility(View.VISIBLE);
            ImageLoader.loadNoFormat(mContext, value, parImage);
            parImage.setOnClickListener(new LargerImageClickListener(this, value));
        } else if ("Check".equals(type)) {
            paramValue.setVisibility(View.VISIBLE);
            parImage.setVisibility(View.GONE);
            List<String> param;
            try {
                // Check values are first read as a JSON string array and then as a plain
                // comma-separated string. A null result or a failed split leaves an empty list.
                param = JSON.parseArray(value, String.class);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
                try {
                    param = Arrays.asList(value.split(","));
                } catch (Exception ex) {
                    LogUtils.e("Exception:%s", e);
                    param = new ArrayList<>();
                }
            }
            if (param == null) {
                param = new ArrayList<>();
            }
            // Strips the brackets from the list's toString: [a, b] becomes "a, b" and an empty
            // list becomes an empty string.
            paramValue.setText(param.toString().substring(1, param.toString().length() - 1));
        } else {
            paramValue.setVisibility(View.VISIBLE);
            parImage.setVisibility(View.GONE);
            paramValue.setText(value);
        }
    }
}
