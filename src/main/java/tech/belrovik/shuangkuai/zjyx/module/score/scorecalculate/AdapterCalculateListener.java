/*
 * Forwards the adapter's calculate signal to the fragment's presenter, with the currently selected
 * rule id and the adapter's parameter list.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

class AdapterCalculateListener implements ScoreCalculateAdapter.OnCalculateListener {
    final ScoreCalculateFragment fragment;

    AdapterCalculateListener(ScoreCalculateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalculate() {
        // Skipped until the presenter has registered itself on the fragment.
        if (fragment.presenter != null) {
            fragment.presenter.calculate(fragment.ruleId, fragment.paramAdapter.getData());
        }
    }
}
