/*
 * Declares the presenter and view pair for binding an Alipay account: the presenter covers
 * loading, binding, submitting and unbinding, while the view shows dialogs, alerts and URLs.
 */
package tech.belrovik.shuangkuai.zjyx.module.alipay;

import android.widget.Button;
import android.widget.EditText;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface BindAlipayAccountContract {

    interface Presenter extends BasePresenter {
        void bind();

        void getAlipayAccount();

        void oldBind();

        void submit();

        void unbind();
    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        BaseFragment getFragment();

        void showAlert(String content);

        /**
         * The view returns its input widgets and button themselves rather than their text, so the
         * presenter works with the widgets directly.
         */
        EditText getNameTv();

        EditText getAccountTv();

        void hideView();

        void showView();

        void showBindConfirmDialog();

        void showUnbindConfirmDialog();

        Button getSubmitBtn();

        void openUrl(String url);
    }
}
