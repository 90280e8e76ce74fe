/*
 * View contract for the guide: it receives its presenter via onResult and performs the navigation
 * when told to continue.
 */
package tech.belrovik.shuangkuai.zjyx.module.newVersion;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface NewVersionView extends ResultCallback<NewVersionPresenter> {
    void onContinue();
}
