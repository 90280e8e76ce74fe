/*
 * Shows one list of commission records in a RecyclerView, with an empty-state icon and label when
 * the list has no items. newInstance supplies the list before the page is shown, and initData
 * builds a fresh adapter for it and makes this page the adapter's click target. A row click looks
 * up the record at that position and opens its order detail by sn.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

/**
 * One list page. Its data comes from a list that newInstance sets on the new page.
 */
public class CommissionRecordPageFragment extends BaseViewPagerFragment implements CommonAdapter.OnItemClickListener {
    /**
     * Held per page. Each newInstance call sets the list only that page reads
     * when it runs initData. A null argument keeps an empty list.
     */
    private List<CommissionMonthRecordModel.ListBean> records = new ArrayList<>();
    private CommissionRecordAdapter adapter;

    public static CommissionRecordPageFragment newInstance(List<CommissionMonthRecordModel.ListBean> rcs) {
        CommissionRecordPageFragment fragment = new CommissionRecordPageFragment();
        if (rcs != null) {
            fragment.records = rcs;
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_common_empty_view;
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommissionRecordAdapter();
        adapter.setData(records);
        // The adapter is attached only when the view has none yet; on a later initData the view
        // keeps its earlier adapter, while the new adapter holds the data.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(this);
        // The empty container shows the commission icon and label for a list with zero items, and
        // is hidden otherwise.
        if (records.size() == 0) {
            setIconLabelVisible(R.id.empty_container, true, R.drawable.ic_empty_message_commission, "暂无佣金");
        } else {
            setLabelVisible(R.id.empty_container, false, "");
        }
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int postion) {
        // The adapter makes only rows with a non-zero sn clickable, so the sn passed here is not
        // 0.
        CommonsUtils.toOrderDetail(this, String.valueOf(records.get(postion).getSn()));
    }
}
