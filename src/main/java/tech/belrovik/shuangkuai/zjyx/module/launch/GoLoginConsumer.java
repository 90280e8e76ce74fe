/*
 * Splash-timer callback that ignores the emitted tick and has the launch view open the login
 * screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

class GoLoginConsumer implements io.reactivex.functions.Consumer {

    private final LaunchPresenterImpl presenter;

    GoLoginConsumer(LaunchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        presenter.view.showLogin();
    }
}
