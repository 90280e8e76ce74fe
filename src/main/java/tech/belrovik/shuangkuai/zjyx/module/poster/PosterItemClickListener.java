/*
 * When an item in the choose list is clicked, its image path at that position in the choose
 * adapter's current data is sent to the activity's preview.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class PosterItemClickListener implements CommonAdapter.OnItemClickListener {

    final PosterActivity activity;

    PosterItemClickListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        activity.refreshPreviewImage(activity.chooseAdapter.getData().get(position));

    }
}
