/*
 * Forwards a tap on an image-list item to LiveRoomImageActivity.openLargerImage, passing the
 * tapped index unchanged as the position in the activity's list.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class ImageItemClickListener implements CommonAdapter.OnItemClickListener {
    final LiveRoomImageActivity activity;

    ImageItemClickListener(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        activity.openLargerImage(i);
    }
}
