/*
 * A default vertical LinearLayoutManager that refuses vertical scrolling; the stored fragment is
 * never read here.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollableLayoutManager extends LinearLayoutManager {

    final LiveTrainFragment fragment;
    NonScrollableLayoutManager(LiveTrainFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from scrolling its list vertically in response to
        // drags.
        return false;
    }
}
