/*
 * Defines the view and presenter pair for a registration form: the view holds the entered name, ID
 * number, three photo paths and two requirement flags, and the presenter validates those values or
 * uploads one image file.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface NetworkRegisterContract {

    interface Presenter extends BasePresenter {

        void getImageToken(File file);
    }

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        /**
         * Together with isNeedPhoto, this flag selects which checks the presenter runs; when both
         * flags are false the presenter does nothing.
         */
        boolean isNeedIDInfo();

        boolean isNeedPhoto();

        void showParamsImage(String path, String token);

        void showAlert(String message);

        String getName();

        String getIdCard();

        String getPhotoPathFront();

        String getPhotoPathReverse();

        String getPhotoPathHand();

        void toConfirmPayment(String name, String idCard, String photoPathFront, String photoPathReverse, String photoPathHand);
    }
}
