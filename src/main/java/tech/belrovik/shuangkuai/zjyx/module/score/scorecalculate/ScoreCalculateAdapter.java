/*
 * Binds each rule parameter to a row with a name label and an input field. It also decides when
 * every field holds a value, so that a calculation can start through the registered listener.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.IntegralParamModel;

public class ScoreCalculateAdapter extends CommonAdapter<IntegralParamModel> {
    // 算分Handler
    Handler handler = new Handler(new CalculateMessageCallback(this));
    /**
     * Set by the fragment; the handler's callback checks it for null before triggering a
     * calculation.
     */
    OnCalculateListener calculateListener;

    public interface OnCalculateListener {
        void onCalculate();
    }

    public void setOnCalculateListener(OnCalculateListener calculateListener) {
        this.calculateListener = calculateListener;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_integral_param;
    }

    @Override
    protected void convert(BaseViewHolder holder, final IntegralParamModel model, int position) {
        TextView valueName = holder.getView(R.id.param_name);
        final EditText valueValue = holder.getView(R.id.param_value);
        valueName.setText(model.getParamName());
        valueValue.setHint(String.format("请输入%1$s", model.getParamName()));
        // Rows are recycled, so the watcher left by a previous binding is stored under this tag
        // and removed before setText. Otherwise setting the new text would fire it against the
        // earlier row's model.
        Object oldWatcher = valueValue.getTag(R.id.param_value);
        if (oldWatcher instanceof ParamTextWatcher) {
            valueValue.removeTextChangedListener((ParamTextWatcher) oldWatcher);
        }
        valueValue.setText(model.getParamValue() == null ? "" : model.getParamValue().toString());
        ParamTextWatcher watcher = new ParamTextWatcher(this, model);
        valueValue.addTextChangedListener(watcher);
        valueValue.setTag(R.id.param_value, watcher);
    }

    /**
     * Returns false at the first parameter whose value is null, empty or a lone decimal point; for
     * example, values 5 and . give false. An empty data list gives true.
     */
    final boolean allParamsFilled() {
        boolean allParamsFilled = true;
        for (IntegralParamModel model : mData) {
            if (model.getParamValue() == null ||
                    TextUtils.isEmpty(model.getParamValue().toString()) ||
                    ".".equals(model.getParamValue().toString())) {
                allParamsFilled = false;
                break;
            }
        }
        return allParamsFilled;
    }
}
