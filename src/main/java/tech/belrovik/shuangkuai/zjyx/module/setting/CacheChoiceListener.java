/*
 * Passes the indices checked in the clear-cache multi-choice dialog on to the fragment's
 * presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import com.afollestad.materialdialogs.MaterialDialog;

class CacheChoiceListener implements MaterialDialog.ListCallbackMultiChoice {
    final SettingFragment fragment;

    CacheChoiceListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // Indices follow the order of R.array.cache_category, and ClearCacheTask maps 0 and 1 to
        // its actions.
        fragment.presenter.clearCache(which);
        return true;
    }
}
