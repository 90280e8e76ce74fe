package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import android.text.Editable;
import android.text.TextWatcher;

import tech.belrovik.shuangkuai.zjyx.model.IntegralParamModel;

/**
 * Writes each edit of a value field into its parameter, then asks the adapter's handler for a
 * calculation (message what 0).
 */
class ParamTextWatcher implements TextWatcher {
    final ScoreCalculateAdapter adapter;
    final IntegralParamModel model;

    ParamTextWatcher(ScoreCalculateAdapter adapter, IntegralParamModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        model.setParamValue(editable.toString());
        adapter.handler.sendEmptyMessage(0);
    }
}
