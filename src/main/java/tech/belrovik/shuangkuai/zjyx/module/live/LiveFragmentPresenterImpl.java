/*
 * Minimal presenter for LiveFragment. Its constructor hands itself to the view through onResult,
 * which is how LiveFragment gets the presenter it stops in onDestroy; onStart and onStop do
 * nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.live;

public class LiveFragmentPresenterImpl implements LiveFragmentPresenter {
    private LiveFragmentView view;

    public LiveFragmentPresenterImpl(LiveFragmentView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
