package tech.belrovik.shuangkuai.zjyx.module.counter;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;

/**
 * View side of the counter screen. Its presenter arrives only through onResult, which
 * CounterPresenterImpl calls from its own constructor.
 */
public class CounterFragment extends BaseFragment implements CounterView {

    private CounterPresenter presenter;
    public static CounterFragment newInstance(){
        return new CounterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_counter;
    }

    @Override
    public void onResult(CounterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {

    }

}
