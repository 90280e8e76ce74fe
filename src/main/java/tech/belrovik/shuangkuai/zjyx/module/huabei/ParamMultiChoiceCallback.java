/*
 * Applies a multi-choice dialog result to one parameter row. The stored value becomes a JSON array
 * of the chosen texts, and the row displays them separated by commas.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.Arrays;

import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

class ParamMultiChoiceCallback implements MaterialDialog.ListCallbackMultiChoice {

    final ParamClickListener parent;

    ParamMultiChoiceCallback(ParamClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        if (text.length > 0) {
            // For example, choices A and B store ["A","B"] as the value, and Arrays.toString gives
            // "[A, B]", which is displayed as "A, B".
            parent.adapter.paramList.get(parent.position).setParamValue(JSON.toJSONString(text));
            String items = Arrays.toString(text);
            // strip the surrounding brackets of Arrays.toString
            parent.valueView.setText(items.substring(1, items.length() - 1));
        } else {
            parent.adapter.paramList.get(parent.position).setParamValue("");
            parent.valueView.setText("");
        }
        // The chosen indices are tagged even when the selection is empty, in which case the value
        // and the text are both cleared.
        parent.valueView.setTag(which);
        return true;
    }
}
