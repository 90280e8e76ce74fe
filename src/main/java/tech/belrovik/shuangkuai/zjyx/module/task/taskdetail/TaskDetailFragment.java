/*
 * Shows one mission's details and lets the user accept it. The presenter arrives through onResult,
 * and initViews starts the detail request only if it is already set. The reply comes back through
 * showDetail, which fills the catalog name, the content or customer fields, and the related
 * products. The root view stays invisible until hideLoading runs. Tapping confirm sends the
 * acceptance, and showReceiveSuccess closes the screen and broadcasts a refresh of the user's
 * mission list.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.ContactInformationAdapter;
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.CustomerInformationAdapter;
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.RelationProductAdapter;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskDetailFragment extends BaseFragment implements TaskDetailView {

    /**
     * Null until onResult is called, which is why every use below checks it first.
     */
    private TaskDetailPresenter presenter;
    /**
     * Created on the first showLoading call and reused for later requests.
     */
    private MaterialDialog loadingDialog;
    private CustomerInformationAdapter customerAdapter;
    private ContactInformationAdapter contactAdapter;
    /**
     * Package-visible because TaskDetailItemClickListener reads its data to map a tapped position
     * to a product.
     */
    RelationProductAdapter productAdapter;

    /**
     * The mission id travels in the arguments bundle so that getMissionId can read it back,
     * including after the fragment is recreated.
     */
    public static TaskDetailFragment newInstance(String missionId) {
        TaskDetailFragment taskDetailFragment = new TaskDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("missionId", missionId);
        taskDetailFragment.setArguments(bundle);
        return taskDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    protected void initViews() {
        // Hidden so that empty fields are not shown; hideLoading makes it visible once the first
        // request finishes.
        rootView.setVisibility(View.INVISIBLE);
        getCustomerRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        customerAdapter = new CustomerInformationAdapter();
        getCustomerRecyclerView().setAdapter(customerAdapter);

        getContactRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        contactAdapter = new ContactInformationAdapter();
        getContactRecyclerView().setAdapter(contactAdapter);

        getProductRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        productAdapter = new RelationProductAdapter();
        getProductRecyclerView().setAdapter(productAdapter);

        productAdapter.setOnItemClickListener(new TaskDetailItemClickListener(this));

        setClickListenerByIds(this, R.id.tv_confirm);

        // If the presenter has not been attached yet, no detail request is made here.
        if (null != presenter) {
            presenter.onStart();
        }
    }

    public TextView getCatalogNameView() {
        return findView(R.id.tv_catalog_name);
    }

    public TextView getContentTextView() {
        return findView(R.id.tv_task_detail_content);
    }

    public RecyclerView getContactRecyclerView() {
        return findView(R.id.rv_contact);
    }

    public RecyclerView getCustomerRecyclerView() {
        return findView(R.id.rv_customer);
    }

    public RecyclerView getProductRecyclerView() {
        return findView(R.id.rv_products);
    }

    public TextView getProductLabel() {
        return findView(R.id.tv_task_detail_relations_products);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (null != presenter) {
                    presenter.confirmMission();
                }
                break;
        }
    }

    @Override
    public String getMissionId() {
        // Assumes the fragment was built through newInstance; without arguments, getArguments
        // returns null.
        return getArguments().getString("missionId");
    }

    @Override
    public void showReceiveSuccess() {
        UIHelper.showToast("请前往我的任务进行查看");
        closeHost();

        // The action string is the only link to whichever receiver refreshes the mission list, so
        // it must match that receiver's filter exactly.
        CommonsUtils.sendBroadCast(activity, "BROADCAST_MY_MISSION_REFRESH");
    }

    @Override
    public void showDetail(TaskDetailModel.ResultBean resultBean) {
        // The confirm button shows only for status 1; for example, status 2 hides it, so the
        // mission cannot be accepted again from here.
        findView(R.id.tv_confirm).setVisibility(resultBean.getStatus() == 1 ? View.VISIBLE : View.GONE);

        getCatalogNameView().setText(resultBean.getCatalogName());

        // Input type 0 shows the plain text content; any other value hides it and shows the
        // customer field list instead.
        if (resultBean.getInputType() == 0) {
            getContentTextView().setVisibility(View.VISIBLE);
            getCustomerRecyclerView().setVisibility(View.GONE);
            getContentTextView().setText(resultBean.getContent());
        } else {
            getContentTextView().setVisibility(View.GONE);
            getCustomerRecyclerView().setVisibility(View.VISIBLE);

            List<ParamModel> models = resultBean.getMasterFieldinfos();
            // A null or empty field list leaves both adapters holding whatever data they had
            // before.
            if (null != models && models.size() > 0) {
                List<ParamModel> customers = new ArrayList<>();
                List<ParamModel> contacts = new ArrayList<>();

                for (ParamModel model : models) {
                    // Fields without a value are skipped, so empty rows never reach the adapters.
                    if (TextUtils.isEmpty(model.getParamValue())) {
                        continue;
                    }

                    // phone fields are left out of the customer list
                    if (!"phone".equalsIgnoreCase(model.getParamType())) {
                        customers.add(model);
                    }
                }
                customerAdapter.setData(customers);
                contactAdapter.setData(contacts);
            }
        }

        // The product label and list are filled only when products exist; an empty list hides the
        // label but leaves the adapter's earlier data in place.
        if (null != resultBean.getProducts() && resultBean.getProducts().size() > 0) {
            getProductLabel().setVisibility(View.VISIBLE);
            productAdapter.setData(resultBean.getProducts());
        } else {
            getProductLabel().setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            UIHelper.safeDismissDialog(loadingDialog);
        }
        // Revealing the root here ends the invisible state set in initViews.
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(TaskDetailPresenter t) {
        presenter = t;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter clean up when the fragment is destroyed, if one was attached.
        if (null != presenter) {
            presenter.onStop();
        }
    }
}
