/*
 * Shows the bonus page: a month button, the month's total, the bonus list with an empty label, and
 * an invite link. The presenter must be set through onResult before initViews, which starts it
 * last; results come back through the BonusView methods. The month button and the help icon both
 * open a month picker that is built on first use and refilled from the presenter each time it
 * opens. A pick goes back through MonthSelectListener, and pausing calls the presenter's onStop.
 */
package tech.belrovik.shuangkuai.zjyx.module.bonus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.BonusModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.picker.OptionsPickerView;

public class MyBonusFragment extends BaseFragment implements BonusView {

    private TextView monthText;
    private TextView bonusText;
    private RecyclerView bonusList;
    private MyBonusAdapter adapter;

    /**
     * Package-private so MonthSelectListener can reach it; it stays null until onResult is called.
     */
    BonusPresenter presenter;

    private MaterialDialog loadingDialog;
    private OptionsPickerView datePicker;

    public static MyBonusFragment newInstance() {
        return new MyBonusFragment();
    }

    @Override
    protected void initViews() {
        TextView helpIcon = findView(R.id.button_help_icon);
        UIHelper.setFontType(helpIcon, "fonts/iconfonts.ttf");
        setClickListenerByIds(this, new int[]{R.id.button_help_icon, R.id.button_my_bonus, R.id.invite_text});
        monthText = findView(R.id.button_my_bonus);
        bonusText = findView(R.id.money_text);
        bonusList = findView(R.id.bonus_list);
        bonusList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyBonusAdapter();
        bonusList.setAdapter(adapter);
        // The invite link is hidden when the current user's isLevelSecond returns true.
        if (SKApplication.getUserModel().getUser().isLevelSecond()) {
            UIHelper.hide(rootView, R.id.invite_text);
        }
        // Runs last, because the presenter's responses write into monthText, bonusText and
        // adapter, which must already exist.
        presenter.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bonus;
    }

    @Override
    public void showBonuses(List<BonusModel.BonusesBean> bonuses) {
        adapter.setData(bonuses);
        // The adapter gets the list first; an empty list shows the empty label and a non-empty
        // list hides it.
        if (bonuses.size() == 0) {
            setLabelVisible(R.id.empty_label, true, "");
        } else {
            setLabelVisible(R.id.empty_label, false, "");
        }
    }

    @Override
    public void setMonth(String month) {
        monthText.setText(month);
    }

    @Override
    public void setMonthBonus(String money) {
        bonusText.setText(money);
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(activity)
                .title(R.string.prompt)
                .content(message)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void showLoading() {
        // Created on the first request and reused for later ones.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onResult(BonusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_my_bonus:
                showDatePicker();
                break;
            case R.id.button_help_icon:
                showDatePicker();
                break;
            case R.id.invite_text:
                presenter.invitePartners();
                break;
        }
    }

    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new OptionsPickerView(activity);
            // Items are set here and again below each time the picker opens, which keeps the
            // picker in step with a month list that handleBonus may have refilled.
            datePicker.setPickerItems(presenter.getYearMonths());
            datePicker.setCyclic(false);
            datePicker.setCancelable(true);
            datePicker.setTitle("可选日期");
            datePicker.setOnoptionsSelectListener(new MonthSelectListener(this));
        }
        datePicker.setPickerItems(presenter.getYearMonths());
        // Preselects the presenter's index, which is -1 before any pick or when the picked month
        // is not in a reloaded list.
        datePicker.setSelectedOptions(presenter.getSelectedIndex());
        datePicker.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that happens before onResult has given the fragment a
        // presenter.
        if (presenter != null) presenter.onStop();
    }
}
