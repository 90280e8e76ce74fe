/*
 * Applies a rule picked from the rule selection dialog to the fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class RuleSelectionCallback implements MaterialDialog.ListCallback {
    final ScoreCalculateFragment fragment;

    RuleSelectionCallback(ScoreCalculateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // The dialog items were built from rules in list order, so the clicked position indexes
        // the same entry in rules.
        ScoreCalculateFragment.selectRule(fragment, fragment.rules.get(position));
    }
}
