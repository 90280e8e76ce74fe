/*
 * Handles taps in the photo grid: the last cell is the add tile and opens the image source dialog,
 * while a non-empty photo cell opens the larger image viewer.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;

class ItemClickListener implements CommonAdapter.OnItemClickListener {

    final PartnerUploadFragment fragment;

    ItemClickListener(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        fragment.selectedPosition = position;
        List<String> data = fragment.adapter.getData();
        // The last entry is the empty placeholder that the fragment appends after the photos.
        if (position == data.size() - 1) {
            fragment.showImageSourceDialog();
        } else {
            if (!TextUtils.isEmpty(data.get(position))) {
                Intent intent = new Intent(fragment.activity, LargerImageActivity.class);
                // The trailing placeholder is cut off, so with [a, b, ""] and a tap on position 1
                // the viewer gets [a, b] and index 1.
                intent.putExtra("KEY_LARGER_IMAGE_PATHS",
                        JSON.toJSONString(data.subList(0, data.size() - 1)));
                intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
                fragment.activity.startActivity(intent);
            }
        }
    }
}
