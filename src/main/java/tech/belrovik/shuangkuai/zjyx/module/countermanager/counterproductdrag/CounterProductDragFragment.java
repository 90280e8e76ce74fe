/*
 * Shows a counter's products in a drag-sortable list and sends the new order when the button is
 * pressed. The favorite id and product JSON live in the arguments, and getItems parses the JSON
 * for the adapter. A click on main_button1 asks the presenter to resetSort, which reads getFavId
 * and getItemIds back from this fragment. onSaveSuccess then hands RESULT_OK to the host activity
 * and closes it.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.module.countermanager.CounterManagerPageProductListAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CounterProductDragFragment extends BaseFragment implements CounterProductDragView {

    private MaterialDialog dialog;

    private RecyclerView recyclerView;

    private CounterManagerPageProductListAdapter adapter;

    /**
     * Set only through onResult when the presenter is constructed. It can still be null, so each
     * use checks it.
     */
    private CounterProductDragPresenter presenter;

    public static CounterProductDragFragment newInstance(String favId, String json) {
        CounterProductDragFragment fragment = new CounterProductDragFragment();
        Bundle bundle = new Bundle();
        bundle.putString("favId", favId);
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_counter_product_drag;
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The true flag builds the adapter in its drag mode, and UIHelper.dragSort then wires
        // dragging for this list and adapter.
        adapter = new CounterManagerPageProductListAdapter(true);
        adapter.setData(getItems());
        recyclerView.setAdapter(adapter);
        UIHelper.dragSort(recyclerView, adapter, new DragSortCallback(this));
        setClickListenerByIds(this, R.id.main_button1);
    }

    @Override
    public void showLoading() {
        // One loading dialog is created on first use and reused for every later show.
        if (dialog == null) {
            dialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
        }
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_button1:
                if (presenter != null) {
                    presenter.resetSort();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getFavId() {
        return getArguments().getString("favId");
    }

    @Override
    public List<String> getItemIds() {
        // Ids follow the adapter's current order, which is the order sent by resetSort. Before
        // initViews builds the adapter the list is empty.
        List<String> list = new ArrayList<>();
        if (null != adapter) {
            List<CounterModel.ItemBean> data = adapter.getData();
            for (CounterModel.ItemBean item:data) {
                list.add(item.getItemId());
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onSaveSuccess() {
        // Sets RESULT_OK with getActivityIntent before closing, so the caller learns the save
        // succeeded.
        activity.setResult(Activity.RESULT_OK, getActivityIntent());
        closeHost();
    }

    public List<CounterModel.ItemBean> getItems() {
        return JSON.parseArray(getArguments().getString("json"), CounterModel.ItemBean.class);
    }

    @Override
    public void onResult(CounterProductDragPresenter presenter) {
        this.presenter = presenter;
    }
}
