/*
 * Item click listener for the order photo list that opens LargerImageActivity on the tapped photo.
 * It collects the URL of every photo in the fragment's photoAdapter, in adapter order, and passes
 * them as a JSON array string along with the tapped position.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;

class PhotoItemClickListener implements CommonAdapter.OnItemClickListener {
    private final OrderDetailFragment fragment;

    PhotoItemClickListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        List<String> imagePaths = new ArrayList<>();
        for (AdminOrderPhotoModel model : fragment.photoAdapter.getData()) {
            imagePaths.add(model.getUrl());
        }
        Intent intent = new Intent(fragment.activity, LargerImageActivity.class);
        // The index points to the right photo only because the URL list keeps the adapter's order.
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(imagePaths));
        fragment.activity.startActivity(intent);
    }
}
