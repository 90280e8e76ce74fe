/*
 * Handles a long press on the agreement row by calling UIHelper.changeRuntime with the fragment's
 * activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class FragmentLongClickListener implements View.OnLongClickListener {
    final SettingFragment fragment;

    FragmentLongClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        UIHelper.changeRuntime(fragment.activity);
        // Returning true consumes the press, so the row's click handler does not also fire.
        return true;
    }
}
