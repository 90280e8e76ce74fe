/*
 * Makes a tapped thumbnail the selected image: the position is stored as selectedIndex, and
 * setPosterImage is then called with that same index so the two stay in step.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class ThumbnailClickListener implements CommonAdapter.OnItemClickListener {
    final PosterProductActivity activity;

    ThumbnailClickListener(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.selectedIndex = position;
        activity.setPosterImage(activity.selectedIndex);
    }
}
