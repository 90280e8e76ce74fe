package tech.belrovik.shuangkuai.zjyx.module.counter;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * View contract whose onResult, inherited from ResultCallback, receives a CounterPresenter.
 */
public interface CounterView extends ResultCallback<CounterPresenter> {

}
