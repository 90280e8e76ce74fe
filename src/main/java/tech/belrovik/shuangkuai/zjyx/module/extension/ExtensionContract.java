/*
 * Pairs a view that builds its tab menu with a presenter that adds nothing to the base presenter
 * contract.
 */
package tech.belrovik.shuangkuai.zjyx.module.extension;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface ExtensionContract {
    interface View extends BaseView<ExtensionContract.Presenter> {


        void setTabMenu();

    }

    interface Presenter extends BasePresenter{
    }
}
