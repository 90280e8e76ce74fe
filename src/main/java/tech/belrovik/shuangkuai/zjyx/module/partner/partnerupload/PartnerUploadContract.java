/*
 * Declares the view and presenter interfaces for a screen that uploads and deletes pictures, with
 * the view supplying the user id and picture JSON and receiving the outcomes.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface PartnerUploadContract {

    interface View extends BaseView<Presenter> {

        String getUserId();

        String getPicturesJson();

        void showLoading();

        void hideLoading();

        /**
         * Takes a list of URL strings rather than a single address.
         */
        void uploadSuccess(List<String> url);

        void deleteSuccess();

        void showUploadDialog();

        void showDeleteDialog();
    }

    interface Presenter extends BasePresenter {

        void getPicToken(File pic);

        void deletePicture(String url);
    }
}
