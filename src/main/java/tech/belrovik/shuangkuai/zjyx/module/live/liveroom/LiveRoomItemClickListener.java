/*
 * Opens the training screen for a tapped live room. It hands over the whole row, serialized to a
 * JSON string with fastjson, rather than just an id.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveroom;

import android.view.View;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;
import tech.belrovik.shuangkuai.zjyx.module.live.livetrain.LiveTrainActivity;

class LiveRoomItemClickListener implements CommonAdapter.OnItemClickListener {
    
    final LiveRoomFragment fragment;
    
    LiveRoomItemClickListener(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the list the adapter holds at the moment of the tap.
        LiveRoomModel.ResultBean bean = fragment.adapter.getData().get(position);
        LiveTrainActivity.start(fragment.activity, JSON.toJSONString(bean));
    }
}
