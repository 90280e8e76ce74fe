/*
 * Binds each order photo to a list item, loading its image from the URL and showing its name as
 * the caption.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;

public class PhotoAdapter extends CommonAdapter<AdminOrderPhotoModel> {
    @Override
    protected int getItemLayout() {
        return R.layout.admin_photo_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, AdminOrderPhotoModel adminOrderPhotoModel, int position) {
        // An empty URL skips the image load, but the caption is still set.
        if (!TextUtils.isEmpty(adminOrderPhotoModel.getUrl())) {
            holder.loadImage(R.id.img_photo, adminOrderPhotoModel.getUrl());
        }
        holder.setText(R.id.tv_photo_title, adminOrderPhotoModel.getName());
    }
}
