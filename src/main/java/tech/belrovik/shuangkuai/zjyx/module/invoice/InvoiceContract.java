/*
 * Defines how an invoice presenter works with a view. The view supplies the invoice type, the
 * invoice title and its fragment. It also shows loading state and alerts, and saves a title before
 * going back.
 */
package tech.belrovik.shuangkuai.zjyx.module.invoice;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public interface InvoiceContract {

    /**
     * The presenter doubles as the toolbar's title click listener, so title clicks are handled by
     * it.
     */
    interface Presenter extends BasePresenter, CommonToolBar.TitleClickListener {

    }

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        BaseFragment getFragment();

        int getInvoiceType();

        String getInvoiceTitle();

        void showAlert(String message);

        void saveAndBack(String title);
    }

}
