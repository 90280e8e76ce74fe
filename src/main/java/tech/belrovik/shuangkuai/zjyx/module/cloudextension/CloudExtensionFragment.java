/*
 * Bare fragment for the cloud extension view: it inflates fragment_cloud_extension, keeps the
 * presenter handed over through onResult and calls its onStop when the fragment pauses.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudextension;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;

public class CloudExtensionFragment extends BaseFragment implements CloudExtensionView {
    private CloudExtensionPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_extension;
    }


    @Override
    protected void initViews() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is stopped if onResult never delivered a presenter.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onResult(CloudExtensionPresenter presenter) {
        this.presenter = presenter;
    }
}
