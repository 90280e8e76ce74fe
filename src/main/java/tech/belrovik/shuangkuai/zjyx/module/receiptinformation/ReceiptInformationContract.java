/*
 * Declares a presenter and view pair for a form with name, phone, area and address. The view
 * exposes both the input widgets and their current text. The presenter's submit leads to the view
 * either choosing a customer or saving the four values and going back.
 */
package tech.belrovik.shuangkuai.zjyx.module.receiptinformation;

import android.widget.EditText;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public interface ReceiptInformationContract {

    /**
     * Beyond BasePresenter, the presenter also receives toolbar title clicks by implementing
     * CommonToolBar.TitleClickListener.
     */
    interface Presenter extends BasePresenter, CommonToolBar.TitleClickListener {

        void submit();

    }

    interface View extends BaseView<Presenter> {

        BaseFragment getFragment();

        /**
         * Area is a TextView rather than an EditText, so that value is shown, not typed in
         * directly.
         */
        EditText getNameEt();
        EditText getPhoneEt();
        TextView getAreaTv();
        EditText getAddressEt();

        String getName();
        String getPhone();
        String getArea();
        String getAddress();

        void toChooseCustomer();

        /**
         * Takes the four values in the same order as the string getters above.
         */
        void saveAndBack(String name,
                         String phone,
                         String area,
                         String address);

        void showLoading();
        void hideLoading();
        void showAlert(String msg);
    }
}
