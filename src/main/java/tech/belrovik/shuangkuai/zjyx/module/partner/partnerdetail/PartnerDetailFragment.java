/*
 * Shows one partner's profile, income and commission figures and order list, and acts as the view
 * that PartnerDetailPresenterImpl fills. Every resume and every pull-to-refresh calls
 * presenter.onStart, which reloads the detail, so the presenter must arrive through onResult
 * before the first resume. The loaded photo list is kept only to be handed to the upload screen as
 * JSON, and tapping an order opens its order detail by serial number.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.PartnerDetailModel;
import tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload.PartnerUploadActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 兼职销售员详情页fragment
 */
public class PartnerDetailFragment extends BaseFragment implements PartnerDetailView, CommonAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Received through onResult, which the presenter's constructor calls; onRefresh needs it to be
     * non-null.
     */
    private PartnerDetailPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private PartnerDetailAdapter adapter;
    /**
     * Backing list handed to the adapter in initViews; showOrders refills it in place and
     * onItemClick reads it by adapter position.
     */
    private List<PartnerDetailModel.ResultBean.SalesOrderListBean> orders = new ArrayList<>();

    public static PartnerDetailFragment newInstance() {
        return new PartnerDetailFragment();
    }

    @Override
    public void showOrders(List<PartnerDetailModel.ResultBean.SalesOrderListBean> orderList) {
        // Clearing first means a reload replaces the rows instead of appending to them; an empty
        // orderList leaves the list empty.
        orders.clear();
        orders.addAll(orderList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setWeekCommission(String data) {
        UIHelper.setText(rootView, R.id.tv_week_commission, data);
    }

    @Override
    public void setMonthCommission(String data) {
        UIHelper.setText(rootView, R.id.tv_month_commission, data);
    }

    @Override
    public void setDayCommission(String data) {
        UIHelper.setText(rootView, R.id.tv_day_count, data);
    }

    @Override
    public void loadPortrait(String imageUrl) {
        ImageLoader.load(activity, imageUrl, (ImageView) findView(R.id.iv_avatar));
    }

    @Override
    public void hideLoading() {
        // refreshLayout is assigned only in initViews, so the check skips the call if that has not
        // run yet.
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_detail;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findView(R.id.rv_orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PartnerDetailAdapter();
        adapter.setData(orders);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Only the upload button is routed to this fragment's onClick; order rows go to
        // onItemClick.
        setClickListenerByIds(this, R.id.btn_upload_photo);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void setUserName(String userName) {
        UIHelper.setText(rootView, R.id.tv_name, userName);
    }

    @Override
    public void setMonthIncome(String totalIncome) {
        UIHelper.setText(rootView, R.id.tv_month_income, totalIncome);
    }

    /**
     * Set by showPhotos after a detail load; null until then.
     */
    private List<String> photoUrls;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_upload_photo) {
            // Passes the id from the hosting activity's intent and the current photo list as JSON
            // to the upload screen.
            PartnerUploadActivity.start(activity, getPartnerId(), getPhotoUrlsJson());
        }
    }

    public String getPhotoUrlsJson() {
        return JSON.toJSONString(photoUrls);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        CommonsUtils.toOrderDetail(this, String.valueOf(orders.get(position).getSn()));
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the figures after returning from another screen,
        // such as the upload screen.
        onRefresh();
    }

    @Override
    public void showPhotos(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @Override
    public void setWeekIncome(String weekIncome) {
        UIHelper.setText(rootView, R.id.tv_week_income, weekIncome);
    }

    @Override
    public void setRegisterTime(String time) {
        UIHelper.setText(rootView, R.id.tv_register_time, time);
    }

    @Override
    public void setDayIncome(String dayIncome) {
        UIHelper.setText(rootView, R.id.tv_day_income, dayIncome);
    }

    @Override
    public void onResult(PartnerDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getPartnerId() {
        // Reads the KEY_PARTNER_ID extra of the hosting activity's intent; null when the extra is
        // absent.
        return activity.getIntent().getStringExtra("KEY_PARTNER_ID");
    }

    @Override
    public void showError(String message) {
        // A modal tips dialog with a single confirm button.
        new MaterialDialog.Builder(activity)
                .title(R.string.common_tips)
                .content(message)
                .positiveText(R.string.common_confirm)
                .show();
    }
}
