/*
 * Shows the guide template list with pull to refresh and acts as the GuideView for a presenter
 * that the host activity attaches through onResult. Loads run through presenter.onStart, which the
 * subscriber answers with showLoading, onTemplatesLoaded and hideLoading. Every call into the
 * presenter is skipped while none is attached. Tapping a row opens that template's detail screen,
 * while the row's own upload button opens the upload screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.TemplateModel;

public class LiveGuideFragment extends BaseFragment implements GuideView, SwipeRefreshLayout.OnRefreshListener {
    private GuidePresenter presenter;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Package-visible so TemplateItemClickListener can read the tapped row's bean by position.
     */
    LiveGuideAdapter adapter;

    public static LiveGuideFragment newInstance() {
        LiveGuideFragment fragment = new LiveGuideFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liveguidelist;
    }


    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.srl_live_guide);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView listView = findView(R.id.rv_live_guide_list);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LiveGuideAdapter();
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TemplateItemClickListener(this));

        // The first load starts here only if onResult has already run; otherwise the list
        // stays empty until a pull to refresh.
        if (presenter != null) presenter.onStart();
    }


    @Override
    public void showLoading() {
        // showLoading and hideLoading both touch refreshLayout, so they need initViews to have run
        // first.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onStop();
    }

    @Override
    public void onRefresh() {
        if (presenter != null) presenter.onStart();
    }

    @Override
    public void onTemplatesLoaded(List<TemplateModel.ResultBean> templates) {
        adapter.setData(templates);
        // A null or empty result shows the empty-list label instead of hiding it; for example,
        // zero templates show the placeholder text over an empty list.
        if (templates != null && templates.size() > 0) {
            setLabelVisible(R.id.tv_list_label, false, "");
        } else {
            setLabelVisible(R.id.tv_list_label, true, "暂无督导模板");
        }
    }

    @Override
    public void onResult(GuidePresenter presenter) {
        this.presenter = presenter;
    }
}
