/*
 * Loads the months that have commission data, then the records for one chosen month, and pushes
 * the results to a CommissionRecordView. onStart requests the month list, and MonthListSubscriber
 * fills months and calls selectMonth with the last index. selectMonth splits the entry on '-',
 * updates the labels and runs two requests in turn. RecordObserver collects both results, and
 * dispatchRecords then hands them to the view. The constructor registers this presenter with the
 * view through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import android.view.View;

import io.reactivex.Observable;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.business.Business;
import tech.belrovik.shuangkuai.zjyx.api.business.BusinessParams;
import tech.belrovik.shuangkuai.zjyx.api.commission.Commission;
import tech.belrovik.shuangkuai.zjyx.api.commission.CommissionParams;
import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class CommissionRecordPresenter implements MonthSelector, CommonToolBar.TitleClickListener {
    private int currentIndex;
    /**
     * Filled by MonthListSubscriber; positions in this list are the indexes that the picker and
     * currentIndex use.
     */
    ArrayList<String> months = new ArrayList<>();
    CommissionRecordView view;

    public CommissionRecordPresenter(CommissionRecordView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public int getCurrent() {
        return currentIndex;
    }

    @Override
    public void onStop() {

    }

    @Override
    public ArrayList<String> getMonthOptions() {
        return months;
    }

    @Override
    public void onMenuClick(View view) {
        // A menu click reloads the month that is already selected.
        selectMonth(getCurrent());
    }

    @Override
    public void selectMonth(int position) {
        // An index past the end reloads the month list instead; while months is still empty, even
        // index 0 takes this path.
        if (position >= months.size()) {
            onStart();
            return;
        }
        currentIndex = position;
        String date = months.get(position);
        // An entry of the yyyy-MM form splits into the year part followed by the month part.
        String[] dates = date.split("-");
        view.setYear(dates[0] + UIHelper.getString(R.string.business_year));
        view.setMonth(dates[1] + UIHelper.getString(R.string.business_month));
        final ArrayList<CommissionMonthRecordModel> results = new ArrayList<>();
        // concat subscribes to the month record request first and to the commission list only
        // after that completes, so results holds them in that order and they become month0 and
        // month1 in showRecords.
        Observable
                .concat(
                NetManager.create(Commission.class).monthRecord(CommissionParams.Companion.createMonthRecord(dates[0], dates[1])),
                NetManager.create(Business.class).commisionList(BusinessParams.Companion.getBusinessCommission(dates[0], dates[1]))
        )
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new RecordObserver(this, results));
    }

    @Override
    public void onStart() {
        RxManager.getInstance()
                .subscribe(view, NetManager.create(Commission.class)
                        .monthList(new CommissionParams()), new MonthListSubscriber(this, true, false));
    }

    /**
     * A null or empty list sends two nulls, and a single result fills only the first slot.
     */
    final void dispatchRecords(ArrayList<CommissionMonthRecordModel> records) {
        if (records == null || records.isEmpty()) {
            view.showRecords(null, null);
        } else {
            view.showRecords(records.get(0), records.size() > 1 ? records.get(1) : null);
        }
    }
}
