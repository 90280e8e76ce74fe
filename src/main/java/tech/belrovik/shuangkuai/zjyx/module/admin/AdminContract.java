/*
 * Admin screen contract: the presenter adds nothing to the base hooks, and the view offers two
 * navigation targets, orders and reports.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface AdminContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
        void toAdminOrder();

        void toAdminReport();
    }
}
