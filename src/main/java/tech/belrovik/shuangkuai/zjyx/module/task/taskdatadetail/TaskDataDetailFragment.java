/*
 * Shows task completion data for one batch. A header holds the completion rate, a pie chart of
 * finished against unfinished tasks, optional accepted counts and a month selector, and a task
 * list sits below it. The admin flag, fixed in the fragment arguments, picks which adapter backs
 * the list and which filters apply: company for admins, month and batch for others. The presenter
 * reads filter values back through the view getters and pushes results into the show methods. The
 * month picker and filter dialog listeners change those values and then call refresh.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskDataModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.module.task.taskbatch.TaskTypeAdapter;
import tech.belrovik.shuangkuai.zjyx.module.task.taskmine.TaskMineAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskDataDetailFragment extends BaseFragment implements TaskDataDetailView, SwipeRefreshLayout.OnRefreshListener {
    private TimePickerView timePicker;
    /**
     * Built once on first open and reused afterwards.
     */
    Dialog filterDialog;
    /**
     * Company used for admin requests. It starts as the signed-in user's company and is replaced
     * by the admin's choice in the filter dialog.
     */
    String companyId;
    /**
     * Date range for the personal report, as yyyy-MM-dd strings. It starts as the current month so
     * far and is rewritten by TimeSelectListener.
     */
    String startDate, endDate;

    /**
     * Filter options from the initial load. The filter dialog rows are built in this order, and
     * TaskTypeClickListener indexes this list by row position.
     */
    List<TaskBatchModel.ResultBean> batchList = new ArrayList<>();
    private TaskMineAdapter mineAdapter;
    private TaskDataDetailAdapter dataAdapter;
    private HeaderAndFooterWrapper adapterWrapper;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Header view holding the summary, chart and filter controls; the getters near the end look
     * their widgets up inside it.
     */
    private View rootView2;

    TaskDataDetailPresenter presenter;

    @Override
    protected void initViews() {
        // The list stays invisible until hideLoading is first called.
        getRecyclerView().setVisibility(View.INVISIBLE);
        refreshLayout = findView(R.id.srl_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        long cur = System.currentTimeMillis();
        // Start is the first day of the current month and end is today, so the default range
        // covers the month to date.
        startDate = UIHelper.formatDate("yyyy-MM-01", cur);
        endDate = UIHelper.formatDate("yyyy-MM-dd", cur);

        companyId = SKApplication.getUserModel().getUser().getCompanyId();
        getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        if (isAdmin()) {
            dataAdapter = new TaskDataDetailAdapter();
            adapterWrapper = new HeaderAndFooterWrapper(dataAdapter);
        } else {
            mineAdapter = new TaskMineAdapter();
            adapterWrapper = new HeaderAndFooterWrapper(mineAdapter);
        }
        rootView2 = inflateView(R.layout.header_data_detail);
        // The header is added through the wrapper, so the list's first row is the summary header
        // and the tasks follow it.
        adapterWrapper.addHeaderView(rootView2);
        getRecyclerView().setAdapter(adapterWrapper);

        getMonthText().setText(UIHelper.formatDate("yyyy年M月", cur));
        // the admin view is not filtered by date
        findChildView(rootView2, R.id.ll_date).setVisibility(isAdmin() ? View.GONE : View.VISIBLE);
        setupChart();

        setClickListenerInView(rootView2, this, new int[]{R.id.tv_select_month, R.id.tv_filter});

        // Loading starts here only if the presenter has already attached itself via onResult;
        // otherwise this method requests nothing.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    private void initTimePicker() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        // The range ends at today's date, so future months cannot be chosen.
        Calendar endDate = Calendar.getInstance();
        endDate.set(
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DATE)
        );
        // Only the year and month wheels are shown. The picker is built lazily on the first month
        // click and reused after that.
        timePicker = new TimePickerView.Builder(activity, new TimeSelectListener(this))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(UIHelper.getColor(R.color.white_75))
                .setSubCalSize(16)
                .setCancelColor(UIHelper.getColor(R.color.white_50))
                .setSubmitColor(UIHelper.getColor(R.color.colorPrimary))
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    private void setupChart() {
        // Raw counts, not percentages, are drawn; entry labels and the centre hole are off, and
        // tapping does not highlight slices.
        getChart().setUsePercentValues(false);
        getChart().getDescription().setEnabled(false);
        getChart().setDrawEntryLabels(false);
        getChart().setDrawHoleEnabled(false);
        getChart().setRotationAngle(0);
        getChart().setRotationEnabled(true);
        getChart().setHighlightPerTapEnabled(false);
        Legend l = getChart().getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
    }

    /**
     * Rebuilds the chart data from two counts each time a summary arrives. Example: 7 finished and
     * 3 unfinished give two slices sized 7 and 3, labelled 已完成 and 未完成. The values are printed
     * outside the slices with no decimals, in the slice colours.
     */
    private void setupPieData(int fineshNum, int unfinishNum) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        String[] parties = new String[]{"已完成", "未完成"};
        entries.add(new PieEntry(fineshNum, parties[0]));
        entries.add(new PieEntry(unfinishNum, parties[1]));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(3f);
        List<Integer> colors = Arrays.asList(
                UIHelper.getColor(R.color.chart_color_1),
                UIHelper.getColor(R.color.chart_color_2)
        );
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(100f);
        dataSet.setValueLinePart1Length(0.8f);
        dataSet.setValueLinePart2Length(0.2f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new DefaultValueFormatter(0));
        data.setValueTextColors(colors);
        data.setValueTextSize(11f);

        getChart().setData(data);
        // Clearing highlights and invalidating forces a redraw with the new data before the 1400
        // ms animation plays.
        getChart().highlightValues(null);
        getChart().invalidate();
        getChart().animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }

    private void showFilterDialog() {
        // Options are taken from batchList at first open only; later changes to batchList do not
        // reach a dialog that is already built.
        if (filterDialog == null) {
            filterDialog = new Dialog(activity, R.style.FilterDialogStyle);
            filterDialog.setCanceledOnTouchOutside(true);
            View dialog = LayoutInflater.from(activity).inflate(R.layout.layout_filter_task, null);
            ((TextView) findChildView(dialog, R.id.tv_filter_name)).setText(isAdmin() ? "企业筛选：" : "任务批次筛选：");
            RecyclerView rv = findChildView(dialog, R.id.rv_filter);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            List<String> data = new ArrayList<>();
            for (TaskBatchModel.ResultBean bean : batchList) {
                // Admins filter by company, so rows show company names; other users see batch
                // names.
                data.add(isAdmin() ? bean.getCompanyName() : bean.getBatchName());
            }
            TaskTypeAdapter adapter = new TaskTypeAdapter();
            adapter.setData(data);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new TaskTypeClickListener(this, adapter));

            filterDialog.setContentView(dialog);
            Window window = filterDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }

        filterDialog.show();
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        getRecyclerView().setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataList(List<TaskListModel.ResultBean> data) {
        // Uses the adapter created for this mode. The wrapper is the one notified because it is
        // the adapter the RecyclerView observes.
        if (isAdmin())
            dataAdapter.setData(data);
        else
            mineAdapter.setData(data);
        if (adapterWrapper != null) {
            adapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showSummary(TaskDataModel.ResultBean summary) {
        // The percent sign is passed as an argument instead of being written in the pattern; a tar
        // of 85 shows as 完成率：85%.
        getRateText().setText(String.format("完成率：%1$s%2$s", summary.getTar(), "%"));
        // Admins see the accepted and unaccepted counts and the batch name, while other users have
        // these hidden. The filter button label is set to match the mode.
        if (isAdmin()) {
            getAcceptedText().setVisibility(View.VISIBLE);
            getUnacceptedText().setVisibility(View.VISIBLE);
            getAcceptedText().setText(String.format("已接单：%1$s", summary.getAcceptedNum()));
            getUnacceptedText().setText(String.format("未接单：%1$s", summary.getUnacceptNum()));
            getCompanyText().setVisibility(View.VISIBLE);
            getFilterButton().setText("企业筛选");
            getCompanyText().setText(summary.getBatchName());
        } else {
            getAcceptedText().setVisibility(View.GONE);
            getUnacceptedText().setVisibility(View.GONE);
            getCompanyText().setVisibility(View.GONE);
            getFilterButton().setText("批次筛选");
        }
        // The chart is rebuilt on every summary, including refreshes.
        setupPieData(summary.getFinishNum(), summary.getUnfinishNum());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_month: {
                if (timePicker == null) initTimePicker();
                // The month label is passed to show as the view that TimeSelectListener receives
                // and rewrites.
                timePicker.show(getMonthText());
                break;
            }
            case R.id.tv_filter: {
                showFilterDialog();
                break;
            }
        }
    }

    @Override
    public void onResult(TaskDataDetailPresenter presenter) {
        // Called from the presenter's constructor. Refresh, the listeners and onDestroy all use
        // this reference.
        this.presenter = presenter;
    }

    /**
     * Batch id and admin flag are kept in arguments so they are restored with the fragment; the
     * batch filter may later overwrite batchId.
     */
    public static TaskDataDetailFragment newInstance(String batchId, boolean isAdmin) {
        TaskDataDetailFragment fragment = new TaskDataDetailFragment();
        Bundle args = new Bundle();
        args.putString("batchId", batchId);
        args.putBoolean("isAdmin", isAdmin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the summary and the list with the current filters. It does
        // nothing before a presenter is attached.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public boolean isAdmin() {
        return getArguments().getBoolean("isAdmin");
    }

    @Override
    public String getBatchId() {
        // Read at each request, so the value written by TaskTypeClickListener takes effect on the
        // next refresh, including an empty string for no batch filter.
        return getArguments().getString("batchId");
    }

    @Override
    public void showBatchList(List<TaskBatchModel.ResultBean> batchList) {
        // Stores the filter options from the initial load; nothing is drawn here.
        this.batchList.clear();
        this.batchList.addAll(batchList);
    }

    @Override
    public String getCompanyId4() {
        return companyId;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    /**
     * Each getter looks the widget up in the header on every call rather than caching it.
     */
    public PieChart getChart() {
        return findChildView(rootView2, R.id.chart);
    }

    public TextView getCompanyText() {
        return findChildView(rootView2, R.id.tv_company_name);
    }

    public TextView getAcceptedText() {
        return findChildView(rootView2, R.id.tv_accepted_number);
    }

    public TextView getUnacceptedText() {
        return findChildView(rootView2, R.id.tv_unaccepted_number);
    }

    public TextView getRateText() {
        return findChildView(rootView2, R.id.tv_rate);
    }

    public TextView getMonthText() {
        return findChildView(rootView2, R.id.tv_date);
    }

    public TextView getFilterButton() {
        return findChildView(rootView2, R.id.tv_filter);
    }

    public RecyclerView getRecyclerView() {
        return findView(R.id.rv_data);
    }
}
