/*
 * Splash-timer callback that ignores the emitted tick and has the launch view open the new-version
 * screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

class GoNewVersionConsumer implements io.reactivex.functions.Consumer {

    private final LaunchPresenterImpl presenter;

    GoNewVersionConsumer(LaunchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        presenter.view.showNewVersion();
    }

}
