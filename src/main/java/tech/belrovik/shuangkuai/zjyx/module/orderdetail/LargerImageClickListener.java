/*
 * Handles a click by opening LargerImageActivity for one image, started from the adapter's
 * context, with the image path passed as an extra.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;

// 订单参数大图浏览
class LargerImageClickListener implements View.OnClickListener {
    String imagePath;
    OrderParamAdapter adapter;

    LargerImageClickListener(OrderParamAdapter adapter, String imagePath) {
        this.adapter = adapter;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, LargerImageActivity.class);

        // The extra holds a JSON array even for a single image, so the receiving screen reads one
        // list format.
        List<String> paths = new ArrayList<>();
        paths.add(imagePath);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(paths));
        adapter.mContext.startActivity(intent);


    }
}
