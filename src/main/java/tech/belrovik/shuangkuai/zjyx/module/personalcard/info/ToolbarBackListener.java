/*
 * Closes the info activity from the toolbar's navigation text, first setting RESULT_OK with the
 * activity's own intent, the same result the back key sets.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import android.app.Activity;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class ToolbarBackListener implements CommonToolBar.NavigationTextClickListener {
    final PersonalCardInfoActivity activity;

    ToolbarBackListener(PersonalCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationTextClick(View v) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
