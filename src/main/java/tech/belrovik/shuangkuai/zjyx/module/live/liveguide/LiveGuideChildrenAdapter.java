/*
 * Shows a list of image URLs as thumbnails, each opening the larger image viewer over the full
 * list when tapped; both the template rows and the detail screen use it.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class LiveGuideChildrenAdapter extends CommonAdapter<String> {


    @Override
    protected int getItemLayout() {
        return R.layout.item_imageview;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        holder.loadImage(R.id.iv_cover, item);
        holder.itemView.setOnClickListener(new ImageClickListener(this, holder));
    }

}
