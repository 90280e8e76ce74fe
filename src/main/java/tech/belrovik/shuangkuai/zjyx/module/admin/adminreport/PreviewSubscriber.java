/*
 * Handles the summary-only load for a company with no children. It clears the child list, which
 * hides that section, then fills the summary grid, and its loading callbacks drive the view's
 * spinner.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.model.PreviewModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PreviewSubscriber extends RxSubscriber<PreviewModel> {

    final AdminReportPresenterImpl presenter;

    PreviewSubscriber(AdminReportPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PreviewModel preview) {
        // Cleared first so the previous company's children do not stay on screen.
        presenter.view.showCompanys(new ArrayList<>());
        presenter.dispatchPreview(preview);
    }

    @Override
    protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
