/*
 * Declares a presenter and view pair that add no methods beyond their base interfaces.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudextension;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface CloudExtensionContract {

    interface Presenter extends BasePresenter {


    }

    interface View extends BaseView<Presenter> {


    }
}
