/*
 * View-pager fragment that lists task batches with pull-to-refresh and offers a dialog at the
 * bottom of the screen to filter them by catalog. It depends on a TaskBatchPresenter passed in
 * through onResult; that presenter loads batches and catalogs and returns them through showBatches
 * and showCatalogs. The chosen filter lives in catalogId: the presenter reads it via getCatalogId,
 * and TaskTypeClickListener writes it and also uses catalogs and filterDialog. The filter dialog
 * opens only after showCatalogs has stored a list.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskCatalogModel;
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel;

public class TaskBatchFragment extends BaseViewPagerFragment implements TaskBatchView, SwipeRefreshLayout.OnRefreshListener {
    TaskBatchPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    TaskBatchAdapter adapter;
    /**
     * -1 means no catalog filter; it is the starting value, and tapping the selected dialog entry
     * again sets it back to -1.
     */
    int catalogId = -1;
    /**
     * Built lazily by showFilterDialog and dismissed by TaskTypeClickListener after a choice.
     */
    Dialog filterDialog;
    /**
     * Set by showCatalogs; dialog row positions index into this list, so a tapped position maps to
     * the catalog at the same index.
     */
    List<TaskCatalogModel.ResultBean> catalogs;
    private List<TaskStatusModel.ResultBean> statuses;

    /**
     * Returns a new fragment with no presenter; onResult must be called before loading can
     * happen.
     */
    public static TaskBatchFragment dispatchInvisible() {
        return new TaskBatchFragment();
    }

    @Override
    protected int getLayoutId() {
        return 2131493189;
    }

    /**
     * Wires the refresh layout so a pull calls onRefresh, and creates the adapter. The adapter has
     * to exist before showBatches runs, because showBatches calls setData on it.
     */
    @Override
    protected void initData() {
        refreshLayout = findView(2131297458);
        refreshLayout.setColorSchemeResources(2131099836);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findView(2131297438);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskBatchAdapter();
        recyclerView.setAdapter(adapter);
        // Tapping a batch opens its data screen, looked up by position in this adapter's data.
        adapter.setOnItemClickListener(new TaskBatchItemClickListener(this));
    }

    @Override
    public int getCatalogId() {
        // Read by loadAll when it builds the batch request, so a refresh keeps the current filter.
        return catalogId;
    }

    @Override
    public void showStatuses(List<TaskStatusModel.ResultBean> data) {
        this.statuses = data;
    }

    @Override
    protected void onFirstVisible() {
        // If onResult has not run yet, the load is skipped and the list stays empty.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void showCatalogs(List<TaskCatalogModel.ResultBean> data) {
        this.catalogs = data;
    }

    /**
     * Opens the catalog filter dialog, once the catalogs have loaded, since showFilterDialog
     * iterates them.
     */
    public void dispatchVisible() {
        if (catalogs != null) {
            showFilterDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull repeats the full first load, so batches and catalogs are both fetched again.
        onFirstVisible();
    }

    @Override
    public void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onResult(TaskBatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBatches(List<TaskBatchModel.ResultBean> data) {
        adapter.setData(data);
        // A null or empty result shows the icon label with the text "no tasks"; any rows hide the
        // label.
        if (data != null && data.size() > 0) {
            setLabelVisible(2131297453, false, "");
        } else {
            setIconLabelVisible(2131297453, true, 2131230879, "暂无任务");
        }
    }

    private void showFilterDialog() {
        // The dialog is built only once and then reused, so its entries reflect catalogs at first
        // open. Later showCatalogs calls do not rebuild it.
        if (filterDialog == null) {
            filterDialog = new Dialog(activity, 2131755205);
            filterDialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
            View contentView = LayoutInflater.from(activity).inflate(2131493056, null);
            TextView tvHint = findChildView(contentView, 2131298079);
            tvHint.setText("任务类型筛选：");
            RecyclerView recyclerView = findChildView(contentView, 2131298080);

            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            List<String> list = new ArrayList<>();
            // One entry per catalog, in the same order, so dialog positions line up with catalogs.
            for (TaskCatalogModel.ResultBean bean : catalogs) {
                list.add(bean.getName());
            }
            TaskTypeAdapter adapter = new TaskTypeAdapter();
            adapter.setData(list);
            recyclerView.setAdapter(adapter);
            // This local TaskTypeAdapter is separate from the batch adapter field; the listener
            // gets it so it can track the selected row.
            adapter.setOnItemClickListener(new TaskTypeClickListener(this, adapter));
            filterDialog.setContentView(contentView);
            //获取Dialog所在的窗体
            Window dialogWindow = filterDialog.getWindow();
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width and content height; these edits take effect only when setAttributes
            // writes them back below.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //设置Dialog从窗体底部弹出
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(2131755234);
        }
        filterDialog.show();
    }
}
