/*
 * Pairs a marketing view with its presenter; neither interface declares methods beyond its base
 * contract.
 */
package tech.belrovik.shuangkuai.zjyx.module.marketing;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface MarketingContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
