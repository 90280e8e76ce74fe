/*
 * Defines how a presenter that saves or shares an image given by its path works with a view. The
 * view exposes its fragment and shows loading state and alert messages.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface LargerImageContract {

    interface Presenter extends BasePresenter {
        void saveImage(String path);

        void shareImage(String path);
    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        BaseFragment getFragment();

        void showAlert(String message);
    }

}
