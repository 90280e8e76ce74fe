/*
 * Navigation targets the launch presenter can choose from, plus receiving the presenter itself.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface LaunchView extends ResultCallback<LaunchPresenter> {

    void showLogin();

    void showNewVersion();

    void showMain();

}
