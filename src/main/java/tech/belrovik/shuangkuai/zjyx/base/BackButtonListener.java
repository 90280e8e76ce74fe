/*
 * Adapts the toolbar's navigation-text click to an activity by forwarding each click, with the
 * clicked view, to that activity's onBack.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class BackButtonListener implements CommonToolBar.NavigationTextClickListener {
        final BaseActivity activity;
        BackButtonListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNavigationTextClick(View view) {
            activity.onBack(view);
        }
    }
