/*
 * When an entry in mixAdapter is tapped, it marks that row selected, blanks the results, and
 * restarts a 500 ms wait before message 0 triggers recalculation.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class CategoryItemClickListener implements CommonAdapter.OnItemClickListener {

    final ConfirmOrderActivity activity;

    CategoryItemClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.mixAdapter.setSelectedPosition(position);
        activity.resetResultViews("");
        // Dropping every pending message first means several quick taps collapse into one
        // calculation, 500 ms after the last tap.
        activity.mHandler.removeCallbacksAndMessages(null);
        activity.mHandler.sendEmptyMessageDelayed(0, 500);
    }
}
