/*
 * Defines how the launch presenter works with its view. The presenter decides the next step, logs
 * in or refreshes by token, and asks the view to open the main, login or new-version screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface LaunchContract {

    interface Presenter extends BasePresenter{
        void next();

        void loginByToken();

        void refreshToken();

        void toMain();

        void toLogin();

        void toNewVersion();

    }

    interface View extends BaseView<Presenter>{

        void toMain();

        void toLogin();

        void toNewVersion();

    }

}
