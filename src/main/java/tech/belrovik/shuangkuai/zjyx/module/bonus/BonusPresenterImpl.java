package tech.belrovik.shuangkuai.zjyx.module.bonus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.bonus.Bonus;
import tech.belrovik.shuangkuai.zjyx.api.bonus.BonusParams;
import tech.belrovik.shuangkuai.zjyx.model.BonusModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class BonusPresenterImpl implements BonusPresenter {

    BonusView view;
    /**
     * Index into yearMonths. -1 means no month in yearMonths is picked.
     */
    private int selectedIndex = -1;
    /**
     * The picked month, or null when none has been picked, so requests use the current month.
     */
    private String selectedMonth;
    private ArrayList<String> yearMonths = new ArrayList<>();

    public BonusPresenterImpl(BonusView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onMonthSelected(int index) {
        selectedIndex = index;

        // Throws if the index is outside the list last filled by handleBonus.
        String month = yearMonths.get(selectedIndex);
        selectedMonth = month;
        // Compared with today's yyyy-MM text so the current month shows the localized label
        // instead of its raw value.
        if (currentMonth().equals(month)) {
            view.setMonth(view.getFragment().getString(R.string.month_current));
        } else {
            view.setMonth(month);
        }

        onStart();
    }

    private String currentMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void invitePartners() {
        CommonsUtils.invitePartners(view.getFragment().getActivity());
    }

    @Override
    public ArrayList<String> getYearMonths() {
        // Before the first response the list holds only the current month, so the picker never
        // opens empty.
        if (yearMonths.isEmpty()) {
            yearMonths.add(CommonsUtils.dateFormat("yyyy-MM", System.currentTimeMillis()));
        }
        return yearMonths;
    }

    @Override
    public void onStart() {
        // The picked month is kept as text, so a reload of yearMonths does not change it.
        String month = selectedMonth == null ? currentMonth() : selectedMonth;

        RxManager.getInstance().subscribe(view,
                NetManager.create(Bonus.class).list(BonusParams.Companion.create(month)),
                new BonusSubscriber(this, true, false));
    }

    @Override
    public void onStop() {
    }

    final void handleBonus(BonusModel result) {
        // Cleared and refilled in place, since getYearMonths hands out this same object; the
        // index of the picked month is looked up again in the new list.
        yearMonths.clear();
        yearMonths.addAll(result.getYearMonths());
        if (selectedMonth != null) {
            selectedIndex = yearMonths.indexOf(selectedMonth);
        }
        view.setMonthBonus(String.valueOf(result.getMonthBonus()));
        view.showBonuses(result.getBonuses());
    }
}
