/*
 * Contract for a credit-buy screen: the presenter's getData fetches products and the view displays
 * them, with loading calls around the fetch.
 */
package tech.belrovik.shuangkuai.zjyx.module.creditbuy;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public interface CreditBuyContract {
    interface Presenter extends BasePresenter {
        void getData();
    }

    interface View extends BaseView<Presenter> {
        void setCreditBuyView();

        void showLoading();

        void hideLoading();

        /**
         * Takes the innermost result beans nested inside ProductModel, not the model itself.
         */
        void showCreditView(List<ProductModel.ResultBeanX.ResultBean> list);
    }
}
