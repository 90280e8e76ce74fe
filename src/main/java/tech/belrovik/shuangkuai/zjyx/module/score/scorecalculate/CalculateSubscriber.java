/*
 * Receives the result of a score calculation request and shows its progress in the value text
 * view. It shows a progress text while waiting, the result value on success, and an empty field if
 * the progress text is still showing when the request ends.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import tech.belrovik.shuangkuai.zjyx.model.IntegralCalculateModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CalculateSubscriber extends RxSubscriber<IntegralCalculateModel> {
    final ScoreCalculatePresenterImpl presenter;

    CalculateSubscriber(ScoreCalculatePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {

    }

    /**
     * Every request ends here, failed ones included, so the progress text is cleared when no
     * result replaced it.
     */
    @Override
    protected void hideLoading() {
        // Compared against the exact progress text, so a result already written by _onNext, say
        // 12.5, is left in place.
        if ("正在计算中...".contentEquals(presenter.view.getValueView().getText())) {
            presenter.view.getValueView().setText("");
        }
    }

    @Override
    protected void _onNext(IntegralCalculateModel result) {
        presenter.view.showResult(result.getResult());
    }

    @Override
    protected void showLoading() {
        presenter.view.getValueView().setText("正在计算中...");
    }
}
