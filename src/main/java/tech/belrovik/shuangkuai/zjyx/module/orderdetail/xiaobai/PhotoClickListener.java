/*
 * Opens the large-image viewer for the tapped photo. On each click it collects the URL of every
 * photo now in the activity's adapter, in adapter order, so the clicked position points at the
 * same entry. It passes that position and the URL list, as a JSON array string, in the intent.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;

class PhotoClickListener implements CommonAdapter.OnItemClickListener {

    private final XiaoBaiOrderDetailActivity activity;

    PhotoClickListener(XiaoBaiOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        List<String> paths = new ArrayList<>();
        for (AdminOrderPhotoModel photo : activity.photoAdapter.getData()) {
            paths.add(photo.getUrl());
        }
        Intent intent = new Intent(activity, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(paths));
        activity.startActivity(intent);
    }
}
