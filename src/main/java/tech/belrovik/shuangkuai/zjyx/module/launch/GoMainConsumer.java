/*
 * Splash-timer callback that ignores the emitted tick and has the launch view open the main
 * screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

class GoMainConsumer implements io.reactivex.functions.Consumer {

    private final LaunchPresenterImpl presenter;

    GoMainConsumer(LaunchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        presenter.view.showMain();
    }

}
