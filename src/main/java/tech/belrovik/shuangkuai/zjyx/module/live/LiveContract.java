/*
 * Empty view and presenter pair for the live module, adding nothing to the base view and presenter
 * contracts.
 */
package tech.belrovik.shuangkuai.zjyx.module.live;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface LiveContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {


    }
}
