/*
 * Lists the courses with pull-to-refresh and an empty-state label, and opens a course when a row
 * is tapped. Loading goes through the presenter set by onResult. Unlike the live-room screen,
 * nothing reloads on resume: courses load only in initViews and onRefresh.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livestudy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseModel;

public class LiveStudyFragment extends BaseFragment implements LiveStudyView, SwipeRefreshLayout.OnRefreshListener {
    
    private SwipeRefreshLayout refreshLayout;
    
    private LiveStudyPresenter presenter;
    
    /**
     * Package-private so LiveStudyItemClickListener can look up the tapped course.
     */
    LiveStudyAdapter adapter;
    
    public static LiveStudyFragment newInstance() {
        LiveStudyFragment fragment = new LiveStudyFragment();
        return fragment;
    }
    
    @Override
    protected int getLayoutId() {
        return 2131493126;
    }
    
    @Override
    protected void initViews() {
        refreshLayout = findView(2131297326);
        refreshLayout.setColorSchemeResources(2131099836);
        refreshLayout.setOnRefreshListener(this);
        
        RecyclerView recyclerView = findView(2131297325);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LiveStudyAdapter();
        recyclerView.setAdapter(adapter);
        
        adapter.setOnItemClickListener(new LiveStudyItemClickListener(this));
        
        // Courses load here only if the presenter is already set when the views are built.
        // Otherwise the list stays empty until the user pulls to refresh.
        if (null != presenter) {
            presenter.loadCourses();
        }
        
    }
    
    @Override
    public void onRefresh() {
        if (null != presenter) {
            presenter.loadCourses();
        }
    }
    
    @Override
    public void onClick(View v) {
        v.getId();
    }
    
    // LiveStudyView

    
    @Override
    public void onResult(LiveStudyPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void showCourses(List<ExamCourseModel.ResultBean> data) {
        adapter.setData(data);
        // A null or empty list shows "暂未有课程" ("no courses yet"), while one or more rows hides the
        // label.
        if (null != data && data.size() > 0) {
            setLabelVisible(2131297324, false, "");
        } else {
            setLabelVisible(2131297324, true, "暂未有课程");
        }
    }
    
    @Override
    public void showLoading() {
        // Null-checked, so a call that arrives before initViews assigns refreshLayout does
        // nothing.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(true);
        }
    }
    
    @Override
    public void hideLoading() {
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies the presenter of destruction, but only if onResult ever supplied one.
        if (null != presenter) {
            presenter.onStop();
        }
    }
}
