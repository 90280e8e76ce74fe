/*
 * Declares empty view and presenter interfaces, so only the inherited BaseView and BasePresenter
 * members apply.
 */
package tech.belrovik.shuangkuai.zjyx.module.counter;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface CounterContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
