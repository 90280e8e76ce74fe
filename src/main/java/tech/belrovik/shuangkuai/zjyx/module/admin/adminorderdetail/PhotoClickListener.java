/*
 * Opens the tapped order photo in the larger image screen, passing every photo URL as a JSON array
 * together with the tapped index.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;

class PhotoClickListener implements CommonAdapter.OnItemClickListener {
    final AdminOrderDetailFragment fragment;

    PhotoClickListener(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // URLs are collected in adapter order, including empty ones, so the tapped position stays
        // the matching index into the array that is sent.
        List<String> photoUrls = new ArrayList<>();
        for (AdminOrderPhotoModel photo : fragment.photoAdapter.getData()) {
            photoUrls.add(photo.getUrl());
        }

        // 打开大图模式
        Intent intent = new Intent(fragment.activity, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(photoUrls));
        fragment.activity.startActivity(intent);
    }
}
