/*
 * Declares a presenter with no methods of its own and a view that tracks a selected position,
 * toggles loading and renders a SalesTalentModel.
 */
package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.SalesTalentModel;

public interface SalesTalentContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {
        /**
         * The view keeps the selected position itself, and getSelectPosition reads it back.
         */
        void setSelectPosition(int position);
        int getSelectPosition();
        void showLoading();
        void hideLoading();
        void setData(SalesTalentModel model);
    }
}
