/*
 * Declares a paired presenter and view through BaseView<Presenter>. The presenter adds nothing of
 * its own, while the view shows and hides loading, shows an alert message and hands out its
 * fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.qrcoderesult;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface QrcodeResultContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showAlert(String msg);

        BaseFragment getFragment();

    }
}
