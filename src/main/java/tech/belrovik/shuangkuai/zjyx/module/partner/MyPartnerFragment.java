package tech.belrovik.shuangkuai.zjyx.module.partner;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail.PartnerDetailActivity;
import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Shows the partner list with pull-to-refresh and a tappable invite header. Refreshing calls the
 * presenter's onStart, and the reply comes back through showRefresh, showPartners, hideRefresh and
 * showToast. Tapping a row opens PartnerDetailActivity for that partner's id. Tapping the header
 * runs a health-code check before the share dialog.
 */
public class MyPartnerFragment extends BaseFragment implements
        PartnerView, CommonAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;

    private MyPartnerAdapter adapter;
    private HeaderAndFooterWrapper headerFooterWrapper;

    /**
     * Backing list handed to the adapter; showPartners refills it in place instead of replacing
     * it.
     */
    private List<PartnerModel.ResultBean> partners = new ArrayList<>();

    private PartnerPresenter presenter;

    public static MyPartnerFragment newInstance() {
        return new MyPartnerFragment();
    }

    /**
     * Shows nothing itself: the share choices appear only when HealthCodeUtils calls the
     * callback's onNext.
     */
    private void checkHealthCodeAndShare() {
        HealthCodeUtils.check(new PartnerHealthCheckCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_partner_list;
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout = findView(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The add-partner view is taken out of the inflated layout and reused as the list header,
        // so its clicks reach onClick below.
        View headerView = UIHelper.removeSelf(rootView, R.id.add_partner);

        RecyclerView recyclerView = findView(R.id.partners_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyPartnerAdapter();
        adapter.setData(partners);
        adapter.setOnItemClickListener(this);
        // The wrapper puts the header above the rows, and it is the wrapper, not the adapter, that
        // the RecyclerView shows.
        headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
        headerFooterWrapper.addHeaderView(headerView);
        recyclerView.setAdapter(headerFooterWrapper);

        headerView.setOnClickListener(this);

        // Loads on creation, so onResult must have run before this, or presenter is still
        // null.
        onRefresh();
    }

    @Override
    public void showRefresh() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showPartners(List<PartnerModel.ResultBean> partnerList) {
        // Refills the list the adapter was given instead of swapping in partnerList, then notifies
        // the wrapper as well.
        this.partners.clear();
        this.partners.addAll(partnerList);
        adapter.notifyDataSetChanged();
        headerFooterWrapper.notifyDataSetChanged();
        // An empty result shows an icon and message in R.id.empty_label; any other result hides
        // it.
        if (partnerList.size() == 0) {
            setIconLabelVisible(R.id.empty_label, true, R.mipmap.ic_empty, "暂无销售员");
        } else {
            setLabelVisible(R.id.empty_label, false, "");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_partner:
                checkHealthCodeAndShare();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, PartnerDetailActivity.class);
        // Position indexes the fragment's own list, and the partner id is sent under the key
        // KEY_PARTNER_ID.
        intent.putExtra("KEY_PARTNER_ID", this.partners.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner at once, before the request starts; PartnerListSubscriber turns it off
        // through hideRefresh.
        swipeRefreshLayout.setRefreshing(true);
        presenter.onStart();
    }

    @Override
    public void hideRefresh() {
        // Does nothing if called before initViews has assigned the layout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResult(PartnerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        // Messages appear in a dialog with a single OK button, not as a toast.
        new MaterialDialog.Builder(activity)
                .title(R.string.dialog_tips_title)
                .content(msg)
                .positiveText(R.string.dialog_btn_ok)
                .show();
    }
}
