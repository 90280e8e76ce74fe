/*
 * Toolbar menu handler that asks the activity's fragment to validate the form and submit it.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

class SubmitMenuListener implements CommonToolBar.TitleClickListener {

    final LiveGuideUploadActivity activity;

    SubmitMenuListener(LiveGuideUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View menu) {
        activity.fragment.submit();
    }
}
