/*
 * Turns a delete tap into a removal by reading that position's material from the activity's
 * adapter data and passing its id to removeMaterial.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

class MaterialItemClickListener implements LiveRoomImageAdapter.OnDeleteListener {
    final LiveRoomImageActivity activity;

    MaterialItemClickListener(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position) {
        // 删除备播素材
        activity.removeMaterial(activity.adapter.getData().get(position).getId());
    }
}
