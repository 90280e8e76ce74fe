/*
 * Keeps its view and hands itself to it through onResult during construction; its start and stop
 * hooks do nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.counter;

public class CounterPresenterImpl implements CounterPresenter {
    private CounterView view;
    public CounterPresenterImpl(CounterView view) {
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
