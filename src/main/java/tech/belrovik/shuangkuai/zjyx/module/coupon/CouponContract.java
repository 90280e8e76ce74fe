/*
 * Pairs a presenter and view that add no methods beyond BasePresenter and BaseView<Presenter>.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface CouponContract {
    interface Presenter extends BasePresenter{

    }

    interface View extends BaseView<Presenter>{

    }
}
