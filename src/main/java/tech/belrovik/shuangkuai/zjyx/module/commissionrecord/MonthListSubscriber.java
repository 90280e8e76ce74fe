/*
 * Handles the month-list response. On status 0, it replaces the presenter's months with the
 * returned list and selects the last month, which starts the record requests. The loading hooks,
 * the error hook and any other status go to the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.commissionrecord;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class MonthListSubscriber extends RxSubscriber<Response<List<String>>> {
    final CommissionRecordPresenter presenter;

    MonthListSubscriber(CommissionRecordPresenter presenter,
            boolean isShowLoading,
            boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，记录获取失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<List<String>> response) {
        if (response.getStatus() == 0) {
            List<String> months = response.getResult();
            // A null result keeps the months already held.
            if (months != null) {
                presenter.months.clear();
                presenter.months.addAll(months);
            }
            // If no month is held, the current month in yyyy-MM form is added, so selectMonth
            // always gets an index inside the list.
            if (presenter.months.isEmpty()) {
                presenter.months.add(CommonsUtils.dateFormat("yyyy-MM", System.currentTimeMillis()));
            }
            presenter.selectMonth(presenter.months.size() - 1);
        } else {
            presenter.view.showMessage("抱歉，记录获取失败，请稍后重试。");
        }
    }
}
