/*
 * The screen contract the presenter drives: labels, the loading dialog, messages and the two month
 * models. Through ResultCallback, the view also receives the MonthSelector.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel;

public interface CommissionRecordView extends ResultCallback<MonthSelector> {
    void showMessage(String message);

    void showRecords(CommissionMonthRecordModel month0, CommissionMonthRecordModel month1);

    void dismissLoading();

    void showLoading();

    void setYear(String year);

    void setMonth(String month);
}
