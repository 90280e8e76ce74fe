/*
 * Shows one month's commission records on a screen with two rows of tabs and two totals. initView
 * creates the presenter and starts loading; the presenter then sets the year and month labels and
 * later calls showRecords with up to two models. showRecords splits the first model into delivered
 * and undelivered records, and the second into status-1 and other records. It also keeps each
 * model's totals, and refreshRecords then builds a new list page for whichever pair of tabs is
 * selected. Tab clicks rebuild the page from lists already held, and the month picker hands a
 * chosen index back to the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.picker.OptionsPickerView;

public class CommissionRecordActivity extends BaseActivity implements CommissionRecordView {

    private TextView yearView;
    private TextView monthView;
    private TextView sumPriceView;
    private TextView sumCommissionView;
    /**
     * Built on first open and reused after that; its items are set only when it is first built.
     */
    private OptionsPickerView<String> monthPicker;
    private TextView subTabFirst;
    private TextView subTabSecond;
    private TextView mainTabFirst;
    private TextView mainTabSecond;
    private CommissionRecordPageFragment currentFragment;
    /**
     * Package-visible so MonthSelectListener can call selectMonth on it.
     */
    CommissionRecordPresenter presenter;
    //已配送
    private List<CommissionMonthRecordModel.ListBean> deliveredRecords;
    //未配送
    private List<CommissionMonthRecordModel.ListBean> undeliveredRecords;
    /**
     * Filled from the second model: status 1 goes to settledRecords, and any other status goes to
     * unsettledRecords.
     */
    private List<CommissionMonthRecordModel.ListBean> settledRecords;
    private List<CommissionMonthRecordModel.ListBean> unsettledRecords;
    private MaterialDialog loadingDialog;
    /**
     * Totals of the first and second model, null until showRecords receives that model with a
     * non-null list.
     */
    private SumInfo firstSum;
    private SumInfo secondSum;

    private void showMonthPicker() {
        if (monthPicker == null) {
            monthPicker = new OptionsPickerView<String>(this);
            ArrayList<String> options = presenter.getMonthOptions();
            monthPicker.setPickerItems(options);
            monthPicker.setCyclic(false);//不循环
            monthPicker.setLinkage(true);//是否联动
            monthPicker.setTitle("可选月份");
            monthPicker.setOnoptionsSelectListener(new MonthSelectListener(this));
        }
        // Set on every open, so the wheel starts at the presenter's current month index.
        monthPicker.setSelectedOptions(presenter.getCurrent());
        monthPicker.show();
    }

    public void setSumPrice(String sumPrice) {
        sumPriceView.setText(sumPrice);
    }

    public void setSumCommission(String sumCommission) {
        sumCommissionView.setText(sumCommission);
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Left empty because initView stores the presenter from the constructor's return value; the
     * constructor calls this method before that assignment happens.
     */
    @Override
    public void onResult(MonthSelector presenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commiion_record;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.business_commission)
                .setMenuText(getString(R.string.business_screen), "fonts/iconfonts.ttf")
                .show();
        // The presenter also serves as the title click listener, and its constructor calls
        // onResult on this view before the field is set.
        toolBar.setTitleClickListener(presenter = new CommissionRecordPresenter(this));
        yearView = getView(R.id.tv_year);
        monthView = getView(R.id.tv_month);
        sumPriceView = getView(R.id.tv_commission_money);
        sumCommissionView = getView(R.id.tv_commission_count);
        subTabFirst = getView(R.id.tab_first);
        subTabSecond = getView(R.id.tab_second);
        mainTabFirst = getView(R.id.tab_sub_first);
        mainTabSecond = getView(R.id.tab_sub_second);
        setClickListenerByIds(this, new int[]{R.id.tv_year_month, R.id.tab_first, R.id.tab_second, R.id.tab_sub_first, R.id.tab_sub_second});
        // Both first tabs start selected, so the first page shown is the delivered list of the
        // first model.
        subTabFirst.setSelected(true);
        mainTabFirst.setSelected(true);
        // Begins loading the month list; records arrive later through showRecords.
        presenter.onStart();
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
        // Each tab click flips one pair of tabs and rebuilds the page from lists already held,
        // without making a new request.
        switch (v.getId()) {
            case R.id.tab_first:
                selectSubTab(true);
                refreshRecords();
                break;
            case R.id.tab_second:
                selectSubTab(false);
                refreshRecords();
                break;
            case R.id.tab_sub_first:
                selectMainTab(true);
                refreshRecords();
                break;
            case R.id.tab_sub_second:
                selectMainTab(false);
                refreshRecords();
                break;
            case R.id.tv_year_month:
                showMonthPicker();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    private void selectMainTab(boolean selected) {
        mainTabFirst.setSelected(selected);
        mainTabSecond.setSelected(!selected);
    }

    /**
     * Picks the list and totals from the two selections. mainTabFirst chooses between the first
     * and second model, and subTabFirst chooses between delivered and undelivered, or settled and
     * unsettled. For example, main second with sub first shows settledRecords with secondSum. A
     * new page fragment replaces the old one on every call.
     */
    private void refreshRecords() {
        SumInfo sumInfo=null;
        if (mainTabFirst.isSelected()) {
            sumInfo=firstSum;
            if (subTabFirst.isSelected()) {
                currentFragment = CommissionRecordPageFragment.newInstance(deliveredRecords);
            } else {
                currentFragment = CommissionRecordPageFragment.newInstance(undeliveredRecords);
            }
        } else {
            sumInfo=secondSum;
            if (subTabFirst.isSelected()) {
                currentFragment = CommissionRecordPageFragment.newInstance(settledRecords);
            } else {
                currentFragment = CommissionRecordPageFragment.newInstance(unsettledRecords);
            }
        }
        replaceFragment(R.id.tab_content, currentFragment);
        // firstSum and secondSum are only assigned when a model with a list arrives, so a null
        // model clears the totals on screen.
        if(sumInfo!=null){
            setSumCommission(sumInfo.getCommission());
            setSumPrice(sumInfo.getPrice());
        } else {
            setSumCommission("");
            setSumPrice("");
        }
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_title_prompt)
                .content(message)
                .positiveText(R.string.dialog_button_ok)
                .show();
    }

    @Override
    public void showRecords(CommissionMonthRecordModel month0, CommissionMonthRecordModel month1) {
        // Fresh lists on each call keep an earlier month's records from mixing in, and the totals
        // are reset to null for the same reason.
        deliveredRecords = new ArrayList<>();
        undeliveredRecords = new ArrayList<>();
        firstSum = null;
        secondSum = null;
        // A null model or a null list leaves both lists empty and the totals null, so the page
        // shows its empty state and blank totals.
        if (month0 != null && month0.getList() != null) {
            List<CommissionMonthRecordModel.ListBean> list = month0.getList();
            for (CommissionMonthRecordModel.ListBean bean : list) {
                if (bean.isDelivered()) {
                    deliveredRecords.add(bean);
                } else {
                    undeliveredRecords.add(bean);
                }
            }
            // Totals are turned into text with String.valueOf, so they appear in the numbers'
            // default string form.
            firstSum = new SumInfo(String.valueOf(month0.getSumCommission()), String.valueOf(month0.getSumPrice()));
        }

        settledRecords = new ArrayList<>();
        unsettledRecords = new ArrayList<>();
        if (month1 != null && month1.getList() != null) {
            List<CommissionMonthRecordModel.ListBean> list = month1.getList();
            for (CommissionMonthRecordModel.ListBean bean : list) {
                // Only status 1 goes to settledRecords; every other value, including 0 and any
                // unknown code, goes to unsettledRecords.
                if (bean.getStatus() == 1) {
                    settledRecords.add(bean);
                } else {
                    unsettledRecords.add(bean);
                }
            }
            secondSum = new SumInfo(String.valueOf(month1.getSumCommission()), String.valueOf(month1.getSumPrice()));
        }
        // Rebuilds the page for the current tab selection, so the tabs the user had chosen stay in
        // place after new data arrives.
        refreshRecords();
    }

    private void selectSubTab(boolean selected) {
        subTabFirst.setSelected(selected);
        subTabSecond.setSelected(!selected);
    }

    /**
     * Holds one model's totals as strings for refreshRecords.
     */
    private class SumInfo {
        private SumInfo(String commission, String price) {
            this.commission = commission;
            this.price = price;
        }

        private String price;
        private String commission;

        public String getPrice() {
            return price;
        }

        public String getCommission() {
            return commission;
        }
    }

}
