package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typed reward amount: a non-empty input clears the preset highlights and becomes rewardAmount.
 * Emptying the input (as selectReward and the dialog button do) leaves rewardAmount as it is.
 */
class InputTextWatcher implements TextWatcher {
    final LiveTrainFragment fragment;

    InputTextWatcher(LiveTrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        if (text.length() > 0) {
            fragment.selectReward(-1);
            try {
                fragment.rewardAmount = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                fragment.rewardAmount = 0.0;
            }
        }
    }
}
