/*
 * Shows the business-collection list in a swipe-to-refresh RecyclerView and serves as the
 * presenter's view. Loads go through presenter.onStart from initial setup, pull-to-refresh, an OK
 * result for request 21, and loadData after an update. Tapping a row's accept control stores that
 * row in selectedPosition and opens a bottom sheet. Picking a sheet item stores its index in
 * selectedAction and asks the presenter to update that row; the presenter reads the action back
 * through getSelectedAction. The add button runs a health-code check before a QR code is shown.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;
import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;
import tech.belrovik.shuangkuai.zjyx.view.MyBottomSheetDialog;

public class BusinessCollectionFragment extends BaseFragment implements BusinessCollectionView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set only when the presenter calls onResult, so every call through it is null-checked.
     */
    BusinessCollectionPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Built on the first showActionSheet call and reused after that.
     */
    private BottomSheetDialog sheetDialog;
    
    BusinessCollectionAdapter adapter;

    /**
     * Adapter position of the most recently tapped accept control, read later by
     * SheetItemClickListener.
     */
    int selectedPosition;

    /**
     * Index of the chosen bottom-sheet item, which the presenter sends as the update status.
     */
    int selectedAction;

    /**
     * Stores the flag under the key isLevelSecond, so it survives fragment recreation through the
     * arguments bundle.
     */
    public static BusinessCollectionFragment newInstance(boolean isVisitor) {
        BusinessCollectionFragment fragment = new BusinessCollectionFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isLevelSecond", isVisitor);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The QR code is shown only if the check calls onNext on the callback.
     */
    private void checkHealthCode() {
        HealthCodeUtils.check(new QrCodeNextCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initViews() {

        refreshLayout = findView(R.id.business_srl);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        findView(R.id.add_iv).setVisibility(View.VISIBLE);
        setClickListenerByIds(this, R.id.add_iv);

        RecyclerView recyclerView = findView(R.id.business_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        adapter = new BusinessCollectionAdapter();
        // The accept listener and the item click listener both hold this fragment so they can
        // reach its fields.
        adapter.setOnShouLiListener(new FragmentAcceptListener(this));
        adapter.setOnItemClickListener(new BusinessItemClickListener(this));
        recyclerView.setAdapter(adapter);

        // Initial load; it is skipped if no presenter has registered yet.
        if (presenter != null)
            presenter.onStart();
    }

    final void showActionSheet(){
        if (sheetDialog == null){
            MyBottomSheetDialog.OnItemSelectListener builder = new MyBottomSheetDialog.OnItemSelectListener(activity);
            builder.setContentView(R.layout.dialog_business);
            builder.setItemIds(R.id.business_list_tv, R.id.business_producer_tv, R.id.business_out_tv);
            builder.setOnItemClickListener(new SheetItemClickListener(this));
            sheetDialog = builder.build();

        }
        
        sheetDialog.show();
    }

    @Override
    public void showBusinessList(List<BusinessCollectionModel> models) {
        adapter.setData(models);

        // A null or empty result shows the empty-state label, and any other result hides it.
        if (models == null || models.isEmpty())
            setLabelVisible(R.id.empty_tv, true, "暂未有商机信息");
        else
            setLabelVisible(R.id.empty_tv, false, "");
    }

    @Override
    public void loadData() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void showRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResult(BusinessCollectionPresenter result) {
        presenter = result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_iv:
                checkHealthCode();
                break;
        }
    }

    @Override
    public int getSelectedAction() {
        return selectedAction;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 with RESULT_OK reloads the list. Other results get only the
        // superclass handling.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tells the presenter that its view is going away.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * Pull-to-refresh callback; onActivityResult also calls it to reload.
     */
    @Override
    public void onRefresh() {
        if (presenter != null)
            presenter.onStart();
    }
}
