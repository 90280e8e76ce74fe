/*
 * Opens the live training screen for a clicked room, passing the room from the adapter's current
 * data serialized to a JSON string.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.living;

import android.view.View;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;
import tech.belrovik.shuangkuai.zjyx.module.live.livetrain.LiveTrainActivity;

class LivingItemClickListener implements CommonAdapter.OnItemClickListener {
    final LivingFragment fragment;

    LivingItemClickListener(LivingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current list; an index outside that list makes get
        // throw IndexOutOfBoundsException.
        LiveRoomModel.ResultBean resultBean = fragment.adapter.getData().get(position);
        LiveTrainActivity.start(fragment.activity, JSON.toJSONString(resultBean));
    }
}
