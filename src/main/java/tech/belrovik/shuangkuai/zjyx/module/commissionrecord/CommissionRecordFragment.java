/*
 * Shows the year, the month and the totals of a commission screen inside a fragment, with two tabs
 * that switch a ViewPager page without animation. The month picker reads its options and current
 * index from the presenter, and a choice goes back to the presenter through
 * FragmentMonthSelectListener. showRecords has an empty body, so records pushed by the presenter
 * do not change this fragment's views.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.picker.OptionsPickerView;

/**
 * Fragment version of the record screen. A ViewPager holds the two main tabs, and the presenter
 * arrives through onResult.
 */
public class CommissionRecordFragment extends BaseFragment implements CommissionRecordView, CommonAdapter.OnItemClickListener {
    /**
     * Typed as the MonthSelector interface, so any selector can be handed in through onResult;
     * FragmentMonthSelectListener reads this field directly.
     */
    MonthSelector presenter;
    private TextView yearView;
    private TextView monthView;
    private TextView sumPriceView;
    private TextView sumCommissionView;
    private OptionsPickerView<String> monthPicker;
    private TextView mainTabFirst;
    private TextView mainTabSecond;
    private ViewPager viewPager;
    private List<CommissionMonthRecordModel.ListBean> records = new ArrayList<>();
    private MaterialDialog loadingDialog;

    /**
     * Keeps tab selection and the pager in step: true shows page 0, false shows page 1, and
     * neither scrolls.
     */
    private void selectMainTab(boolean selected) {
        mainTabFirst.setSelected(selected);
        mainTabSecond.setSelected(!selected);
        viewPager.setCurrentItem(selected ? 0 : 1, false);
    }

    private void showMonthPicker() {
        // Built once on first open; later opens only move the wheel to the current index.
        if (monthPicker == null) {
            monthPicker = new OptionsPickerView<String>(activity);
            ArrayList<String> options = presenter.getMonthOptions();
            monthPicker.setPickerItems(options);
            monthPicker.setCyclic(false);//不循环
            monthPicker.setLinkage(true);//是否联动
            monthPicker.setTitle("可选月份");
            monthPicker.setOnoptionsSelectListener(new FragmentMonthSelectListener(this));
        }
        monthPicker.setSelectedOptions(presenter.getCurrent());
        monthPicker.show();
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    protected void initViews() {
        // The year-month label is wired by its id, and the tabs are wired by view reference after
        // they are found.
        setClickListenerByIds(this, new int[]{R.id.tv_year_month});
        yearView = findView(R.id.tv_year);
        monthView = findView(R.id.tv_month);
        sumPriceView = findView(R.id.tv_commission_money);
        sumCommissionView = findView(R.id.tv_commission_count);
        mainTabFirst = findView(R.id.tab_first);
        mainTabSecond = findView(R.id.tab_second);
        setClickListenerViews(this, new View[]{mainTabFirst, mainTabSecond});
        viewPager = findView(R.id.viewpager);
        // onResult must have been called before views are initialised, otherwise this
        // dereferences null.
        presenter.onStart();
    }

    @Override
    public void showLoading() {
        // Created on first need and reused for every later load.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commission_record;
    }

    @Override
    public void onResult(MonthSelector presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(activity)
                .title(R.string.dialog_title_prompt)
                .content(message)
                .positiveText(R.string.dialog_button_ok)
                .show();
    }

    @Override
    public void showRecords(CommissionMonthRecordModel sumInfo, CommissionMonthRecordModel monthRecord) {

    }

    @Override
    public void setYear(String year) {
        yearView.setText(year);
    }

    @Override
    public void setMonth(String month) {
        monthView.setText(month);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_first:
                selectMainTab(true);
                break;
            case R.id.tab_second:
                selectMainTab(false);
                break;
            case R.id.tv_year_month:
                showMonthPicker();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Maps the clicked position to that record's sn and opens its order detail; the position
        // must fall within records.
        CommonsUtils.toOrderDetail(this, String.valueOf(records.get(postion).getSn()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that comes before any presenter was handed in.
        if (presenter != null) {
            presenter.onStop();
        }
    }
}
