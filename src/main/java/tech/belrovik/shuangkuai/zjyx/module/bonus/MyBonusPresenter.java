/*
 * Loads one month's bonus data from the network and passes the total and records to the view,
 * while keeping the list of months the server reports. subscribe requests the picked month, or the
 * current yyyy-MM month when none is picked, and a successful response goes through parse, which
 * replaces dateList and finds the picked month's index again. setCurrentDate records a pick by
 * index into dateList, updates the header and reloads, so dateList must already be filled by a
 * load or by getAllDate.
 */
package tech.belrovik.shuangkuai.zjyx.module.bonus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.bonus.Bonus;
import tech.belrovik.shuangkuai.zjyx.api.bonus.BonusParams;
import tech.belrovik.shuangkuai.zjyx.model.BonusModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class MyBonusPresenter implements MyBonusContract.Presenter {

    private MyBonusContract.View mView;
    /**
     * Index into dateList. -1 means no month in dateList is picked.
     */
    private int date = -1;
    /**
     * The picked month, or null when none has been picked, so requests use the current month.
     */
    private String selectedMonth;
    /**
     * Holds the months from the last successful load in the server's order; getAllDate and
     * setCurrentDate share it by index.
     */
    private ArrayList<String> dateList = new ArrayList<>();

    /**
     * Registering with the view here means the view holds its presenter before any other call.
     */
    public MyBonusPresenter(MyBonusContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The picked month is kept as text, so a reload of dateList does not change it.
        String format = selectedMonth == null ? getThisMonth() : selectedMonth;
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Bonus.class)
                        .list(BonusParams.create(format)),
                new RxSubscriber<Response<BonusModel>>(true,false) {

                    @Override
                    protected void _onNext(Response<BonusModel> bonusModelResponse) {
                        // Status 0 counts as success; any other status leaves the view's sum and
                        // records as they were.
                        if (bonusModelResponse.getStatus() == 0) {
                            parse(bonusModelResponse.getResult());
                        } else {
                            mView.showAlert("抱歉，奖金加载失败，请稍后重试。");
                        }
                    }

                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError() {
                        mView.showAlert("抱歉，奖金加载失败，请稍后重试。");
                    }
                });
    }

    private String getThisMonth() {
        // The pattern gives a four-digit year, a dash and a two-digit month, and this text must
        // match entries in dateList for the comparison in setCurrentDate.
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }


    private void parse(BonusModel bonusModel) {
        // Each successful load replaces the month list with the server's list. The index of the
        // picked month is looked up again in the new list.
        dateList.clear();
        dateList.addAll(bonusModel.getYearMonths());
        if (selectedMonth != null) {
            // If the picked month is not in the new list, indexOf gives -1, so the index goes back
            // to no pick while selectedMonth stays set.
            date = dateList.indexOf(selectedMonth);
        }
        mView.setBonusSum(String.valueOf(bonusModel.getMonthBonus()));
        mView.setBonusRecords(bonusModel.getBonuses());
    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void setCurrentDate(int position) {
        this.date = position;
        // The index is stored before this lookup, and a position outside dateList, such as -1 or
        // any index into an empty list, throws IndexOutOfBoundsException.
        String month = dateList.get(date);
        selectedMonth = month;
        // The current month shows a fixed string resource instead of its yyyy-MM text.
        if (getThisMonth().equals(month)) {
            mView.setYearAndMonth(mView.getFragment().getString(R.string.mybonus_month));
        } else {
            mView.setYearAndMonth(month);
        }
        // The reload reads selectedMonth, which was set just above.
        subscribe();
    }

    @Override
    public int getCurrentDate() {
        return date;
    }

    @Override
    public ArrayList<String> getAllDate() {
        // Before any load fills the list, it gets the current month so a picker has one entry; the
        // next successful parse clears it. Callers get this presenter's own list, so later loads
        // change what they hold.
        if (dateList.isEmpty()) {
            dateList.add(CommonsUtils.dateFormat("yyyy-MM", System.currentTimeMillis()));
        }
        return dateList;
    }

    @Override
    public void share() {
        CommonsUtils.invitePartners(mView.getFragment().getActivity());
    }
}
