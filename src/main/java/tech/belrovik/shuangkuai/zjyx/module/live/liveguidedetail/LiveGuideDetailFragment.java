/*
 * Shows one template's title and material images above a pull-to-refresh list of submitted
 * feedback, and acts as the DetailView for a presenter attached through onResult. The template id,
 * title and materials JSON live in the arguments set by newInstance, and the getters read them
 * back on each call. Feedback loads on every onResume and on each pull to refresh, both skipped
 * until a presenter is attached. The subscriber answers with showLoading, onFeedbacksLoaded and
 * hideLoading. The upload button forwards the same template id and materials JSON to the upload
 * screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.FeedBackModel;
import tech.belrovik.shuangkuai.zjyx.module.live.liveguide.LiveGuideChildrenAdapter;
import tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload.LiveGuideUploadActivity;

public class LiveGuideDetailFragment extends BaseFragment implements DetailView, SwipeRefreshLayout.OnRefreshListener {

    private DetailPresenter presenter;
    private RecyclerView detailList;
    private LiveGuideDetailAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    /**
     * These argument keys must match the ones read by getTemplateId, getTitle, getMaterialList and
     * onClick.
     */
    public static LiveGuideDetailFragment newInstance(int templateId, String title, String path) {
        LiveGuideDetailFragment fragment = new LiveGuideDetailFragment();
        Bundle data = new Bundle();
        data.putInt("templateId", templateId);
        data.putString("title", title);
        data.putString("json", path);
        fragment.setArguments(data);
        return fragment;
    }

    public TextView getTitleView() {
        return findView(R.id.tv_live_guide_detail_title);
    }

    @Override
    public int getTemplateId() {
        // getArguments must be non-null, which holds for instances built through newInstance.
        return getArguments().getInt("templateId");
    }

    public String getTitle() {
        return getArguments().getString("title");
    }

    public List<String> getMaterialList() {
        // Parses the materials JSON into a new list on each call. It is the same string
        // TemplateItemClickListener built from the template's materials.
        return JSON.parseArray(getArguments().getString("json"), String.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_guide_detail;
    }


    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.srl_live_guide_detail);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // setProgressViewOffset scales the spinner in as it travels from offset -20 to 100 px.
        refreshLayout.setProgressViewOffset(true, -20, 100);
        refreshLayout.setOnRefreshListener(this);
        getTitleView().setText(getTitle());
        RecyclerView rvGuide = findView(R.id.rv_live_guide_detail_template);
        rvGuide.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        CommonAdapter<String> templateAdapter = new LiveGuideChildrenAdapter();
        templateAdapter.setData(getMaterialList());
        rvGuide.setAdapter(templateAdapter);

        detailList = findView(R.id.rv_live_guide_detail_list);
        detailList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LiveGuideDetailAdapter();
        detailList.setAdapter(adapter);

        setClickListenerByIds(this, R.id.tv_live_guide_upload_feedback);
    }


    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_live_guide_upload_feedback:
                // Passes the argument string as received rather than reparsing it, the same JSON
                // shape that UploadClickListener sends.
                LiveGuideUploadActivity.start(activity, getTemplateId(), getArguments().getString("json"));
                break;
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
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list on first display and again after returning
        // from the upload screen.
        if (presenter != null) presenter.onStart();
    }

    @Override
    public void onResult(DetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onFeedbacksLoaded(List<FeedBackModel.ResultBean> feedbacks) {
        adapter.setData(feedbacks);
        if (feedbacks != null && feedbacks.size() > 0) {
            setLabelVisible(R.id.tv_detail_list_label, false, "");
        } else {
            setLabelVisible(R.id.tv_detail_list_label, true, "暂无督导信息");
        }
    }

}
