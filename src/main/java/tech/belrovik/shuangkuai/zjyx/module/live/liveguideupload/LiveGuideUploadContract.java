/*
 * Defines the view and presenter pair for posting a guide entry: the presenter uploads each picked
 * image and later commits a template's description, location and image URLs. The view exposes its
 * input widgets, runs work on the UI thread, and shows each uploaded image and the final success.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface LiveGuideUploadContract {

    interface View extends BaseView<Presenter> {

        List<String> getJson();

        void showLoading();

        void hideLoading();

        void saveSuccess();

        int getTemplateId();

        void runOnUI(Runnable r);

        EditText getDesEt();

        TextView getDateTv();

        TextView getLocationTv();

        void showParamsImage(String localPath, String url);
    }

    interface Presenter extends BasePresenter {
        void getImageToken(File file);

        void commit(int templateId, String description, String location, List<String> imageUrls);
    }
}
