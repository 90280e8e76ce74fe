package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.statistics.StatisticsActivity;

class DataSetClickListener implements CommonAdapter.OnItemClickListener {

    final ToolBoxFragment fragment;

    DataSetClickListener(ToolBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is ignored; every item opens the statistics screen.
        StatisticsActivity.start(fragment.activity);
    }
}
