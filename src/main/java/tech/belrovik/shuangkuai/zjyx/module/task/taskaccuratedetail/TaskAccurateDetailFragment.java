/*
 * Shows one task's details and progress entries, and lets the user add, remove and submit
 * progress. The presenter is delivered through onResult and is started from initViews, from a
 * successful result with request code 22, and from notifyMissionChanged. It pushes data back
 * through showDetail and showProgressList. showDetail uses the distribute flag and the task status
 * to decide whether progress stays editable, and splits master fields into customer and contact
 * lists. The root view stays invisible until hideLoading, and onDestroy stops the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskpartner.TaskPartnerActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskprogress.TaskProgressAdapter;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskAccurateDetailFragment extends BaseFragment implements TaskAccurateDetailView {
    /**
     * Set only by onResult, so every use is null-checked.
     */
    TaskAccuratePresenter presenter;
    /**
     * Package-visible so that ProductItemClickListener can look up the tapped product by position.
     */
    RelationProductAdapter productAdapter;
    private TaskProgressAdapter progressAdapter;
    /**
     * The last detail shown. onClick reads its required mission count, so it stays null until
     * showDetail has run.
     */
    private TaskDetailModel.ResultBean detail;
    private MaterialDialog loadingDialog;
    private CustomerInformationAdapter customerAdapter;
    private ContactInformationAdapter contactAdapter;
    /**
     * Wraps progressAdapter so the add-progress footer can be appended. It becomes the progress
     * list's adapter only in showDetail.
     */
    private HeaderAndFooterWrapper headerWrapper;
    private View footerView;

    public TextView getContentText() {
        return findView(R.id.tv_relation_content);
    }

    public TextView getCatalogText() {
        return findView(R.id.tv_relation_product);
    }

    public String getMasterId() {
        return getArguments().getString("masterId");
    }

    public RecyclerView getProgressRecycler() {
        return findView(R.id.progress_recycler);
    }

    public TextView getProductsTitle() {
        return findView(R.id.tv_relation_title);
    }

    public RecyclerView getProductsRecycler() {
        return findView(R.id.products_recycler);
    }

    public boolean isDistribute() {
        return getArguments().getBoolean("isDistribute");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_accurate_detail;
    }

    @Override
    public void notifyMissionChanged() {
        // Reloads the task through the presenter, then sends a broadcast so receivers of
        // BROADCAST_MY_MISSION_REFRESH can update.
        if (presenter != null) {
            presenter.onStart();
        }
        CommonsUtils.sendBroadCast(activity, "BROADCAST_MY_MISSION_REFRESH");
    }

    @Override
    protected void initViews() {
        // Hidden until hideLoading, so the partly filled layout is not shown while data loads.
        rootView.setVisibility(View.INVISIBLE);
        getCustomerRecycler().setLayoutManager(new CustomerLayoutManager(this, activity));
        customerAdapter = new CustomerInformationAdapter();
        getCustomerRecycler().setAdapter(customerAdapter);

        getContactRecycler().setLayoutManager(new ContactLayoutManager(this, activity));
        contactAdapter = new ContactInformationAdapter();
        getContactRecycler().setAdapter(contactAdapter);

        getProductsRecycler().setLayoutManager(new ProductLayoutManager(this, activity));
        productAdapter = new RelationProductAdapter();
        getProductsRecycler().setAdapter(productAdapter);
        //产品明细
        productAdapter.setOnItemClickListener(new ProductItemClickListener(this));
        // The progress list gets its layout manager here, but its adapter is set in showDetail
        // after the footer decision.
        getProgressRecycler().setLayoutManager(new ProgressLayoutManager(this, activity));

        footerView = inflateView(R.layout.item_task_progress_footer);
        footerView.setOnClickListener(new AddMissionClickListener(this));
        progressAdapter = new TaskProgressAdapter();
        progressAdapter.setOnRemoveListener(new ProgressDeleteListener(this));
        headerWrapper = new HeaderAndFooterWrapper(progressAdapter);
        setClickListenerByIds(this,
                R.id.btn_submit,
                R.id.ll_contact_partner);

        // Loading starts here only if the presenter was delivered before the views were built.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result for request code 22 reloads the task.
            if (requestCode == 22) {
                if (presenter != null) {
                    presenter.onStart();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // At least getRequireMissions progress entries are required. For example, with 2
                // required and 1 entry, a toast asks for at least 2 and nothing is submitted.
                if (progressAdapter.getData().size() < detail.getRequireMissions()) {
                    UIHelper.showToast(String.format("至少需要添加%1$s个任务进度！",
                            detail.getRequireMissions()));
                } else if (presenter != null) {
                    presenter.submitMissions();
                }
                break;
            case R.id.ll_contact_partner:
                TaskPartnerActivity.startForMission(this, getMissionId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public String getMissionId() {
        return getArguments().getString("missionId");
    }

    public RecyclerView getCustomerRecycler() {
        return findView(R.id.customer_recycler);
    }

    @Override
    public void hideLoading() {
        // Also reveals the root view that initViews hid.
        UIHelper.safeDismissDialog(loadingDialog);
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
        }
        loadingDialog.show();
    }

    public static TaskAccurateDetailFragment newInstance(boolean isDistribute,
                                                         String masterId,
                                                         String missionId,
                                                         int status) {
        // The arguments stored here are read back by the getters for the distribute flag, master
        // id and mission id.
        TaskAccurateDetailFragment taskAccurateDetailFragment = new TaskAccurateDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDistribute", isDistribute);
        bundle.putString("masterId", masterId);
        bundle.putString("missionId", missionId);
        bundle.putInt("status", status);
        taskAccurateDetailFragment.setArguments(bundle);
        return taskAccurateDetailFragment;
    }

    public RecyclerView getContactRecycler() {
        return findView(R.id.contact_recycler);
    }

    @Override
    public void showProgressList(List<TaskProgressModel.ResultBean> data) {
        // The data goes into the inner adapter, but the wrapper is what the list shows, so the
        // wrapper is the one notified.
        progressAdapter.setData(data);
        if (headerWrapper != null) {
            headerWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(TaskAccuratePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDetail(TaskDetailModel.ResultBean detail) {
        this.detail = detail;
        // A distributed task always hides the bottom bar. Status 1 makes progress read-only by
        // hiding delete buttons; any other status offers the add footer.
        if (isDistribute()) {
            findView(R.id.bottom_line).setVisibility(View.GONE);
            if (1 == detail.getStatus()) {
                progressAdapter.hideDeleteButtons();
            } else {
                // The footer count check stops repeated showDetail calls, such as after a reload,
                // from adding the footer twice.
                if (headerWrapper.getFooterCount() <= 0) {
                    headerWrapper.addFooterView(footerView);
                }
            }
        } else {
            if (1 == detail.getStatus()) {
                progressAdapter.hideDeleteButtons();
                findView(R.id.bottom_line).setVisibility(View.GONE);
            } else {
                if (headerWrapper.getFooterCount() <= 0) {
                    headerWrapper.addFooterView(footerView);
                }
                findView(R.id.bottom_line).setVisibility(View.VISIBLE);
                // The contact-partner row is hidden for status 2 or for second-level users. For
                // example, status 0 for a first-level user shows it.
                findView(R.id.ll_contact_partner).setVisibility(
                        2 == detail.getStatus()
                                || SKApplication.getUserModel().getUser().isLevelSecond()
                                ? View.GONE : View.VISIBLE);
            }
        }
        // Set after the footer decision, so the list shows the wrapper with or without the footer.
        getProgressRecycler().setAdapter(headerWrapper);

        // A non-empty product list shows the products title and hides submit. A null or empty list
        // hides the title and shows submit.
        if (detail.getProducts() != null && detail.getProducts().size() > 0) {
            getProductsTitle().setVisibility(View.VISIBLE);
            productAdapter.setData(detail.getProducts());
            findView(R.id.btn_submit).setVisibility(View.GONE);
        } else {
            getProductsTitle().setVisibility(View.GONE);
            findView(R.id.btn_submit).setVisibility(View.VISIBLE);
        }

        getCatalogText().setText(detail.getCatalogName());
        getBatchText().setText(String.format("批次：%1$s", detail.getBatchName()));
        // Input type 0 shows the free content text. Any other value shows the selected fields
        // split into two lists.
        if (detail.getInputType() == 0) {
            //手录
            getContentText().setVisibility(View.VISIBLE);
            getCustomerRecycler().setVisibility(View.GONE);
            getContentText().setText(detail.getContent());
        } else {
            //选取字段
            getContentText().setVisibility(View.GONE);
            getCustomerRecycler().setVisibility(View.VISIBLE);
            List<ParamModel> fieldList = detail.getMasterFieldinfos();
            // With no fields, both adapters keep their previous data and no contact listener is
            // set.
            if (fieldList != null && fieldList.size() > 0) {
                List<ParamModel> customData = new ArrayList<>();
                List<ParamModel> contactData = new ArrayList<>();
                for (ParamModel model : fieldList) {
                    // Fields with empty values are dropped. Phone fields go to the contact list,
                    // except the one coded salesPhone, and every other type goes to the customer
                    // list. For example, a name field, a phone field and a salesPhone field give
                    // one customer row and one contact row.
                    if (!TextUtils.isEmpty(model.getParamValue())) {
                        if (TextUtils.equals("phone", model.getParamType())) {
                            if (!TextUtils.equals("salesPhone", model.getParamCode())) {
                                contactData.add(model);
                            }
                        } else {
                            customData.add(model);
                        }
                    }
                }
                customerAdapter.setData(customData);
                contactAdapter.setData(contactData);
                // The listener is rebuilt with the current detail on each call.
                contactAdapter.setOnContactListener(new SmsActionListener(this, detail));
            }
        }
    }

    public TextView getBatchText() {
        return findView(R.id.tv_relation_batch);
    }
}
