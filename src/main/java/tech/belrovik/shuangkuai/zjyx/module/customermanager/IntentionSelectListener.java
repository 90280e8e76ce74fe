/*
 * Passes the adapter's all-selected flag on to the fragment's all-select listener, if one has been
 * set.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.view.View;

/**
 * 选择监听
 */
class IntentionSelectListener implements CustomerManagerAdapter.OnCheckBoxListener {
    final IntentionCustomerFragment fragment;

    IntentionSelectListener(IntentionCustomerFragment intentionCustomerFragment) {
        this.fragment = intentionCustomerFragment;
    }

    @Override
    public void onCheckChanged(View view, boolean isChecked) {
        if (fragment.allSelectListener != null) {
            fragment.allSelectListener.allSelect(isChecked);
        }
    }
}
