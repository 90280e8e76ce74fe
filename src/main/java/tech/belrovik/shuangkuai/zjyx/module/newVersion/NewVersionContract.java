/*
 * Pairs a presenter and a view that each add only a toLogin step to their base interfaces.
 */
package tech.belrovik.shuangkuai.zjyx.module.newVersion;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface NewVersionContract {

    interface Presenter extends BasePresenter {

        void toLogin();
    }

    interface View extends BaseView<Presenter> {

        void toLogin();
    }
}
