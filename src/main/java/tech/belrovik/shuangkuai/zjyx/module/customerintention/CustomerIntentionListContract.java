/*
 * Defines the contract between the intention-product list screen and its presenter. The view
 * supplies the product ids to query and receives loading, alert and result callbacks. The
 * presenter adds nothing beyond the base subscribe lifecycle.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerintention;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;

public interface CustomerIntentionListContract {

    interface View extends BaseView<Presenter> {

        List<String> getProductIds();

        void showLoading();

        void hideLoading();

        void showAlert(String msg);

        void setIntentionList(List<CustomerIntentionProductModel> models);

        BaseFragment getFragment();
    }

    interface Presenter extends BasePresenter {

    }
}
