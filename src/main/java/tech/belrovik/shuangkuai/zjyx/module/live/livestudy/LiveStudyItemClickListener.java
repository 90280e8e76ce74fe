/*
 * Opens the course screen for a tapped row. It passes only the course id, read from the adapter's
 * current list at that position.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livestudy;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseModel;
import tech.belrovik.shuangkuai.zjyx.module.live.livecourse.LiveCourseActivity;

class LiveStudyItemClickListener implements CommonAdapter.OnItemClickListener {
    
    final LiveStudyFragment fragment;
    
    LiveStudyItemClickListener(LiveStudyFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(View view, int position) {
        // Reads the fragment's package-private adapter field.
        ExamCourseModel.ResultBean bean = fragment.adapter.getData().get(position);
        LiveCourseActivity.start(fragment.activity, bean.getId());
    }
}
