/*
 * Declares the view and presenter pair for a form that loads parameter models, gets a token for an
 * image file, and submits. The view supplies its ids and custom params.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

public interface TaskAddContract {
    interface View extends BaseView<Presenter>{
        void showParams(List<ParamModel> result);
        String getMissionMasterId();

        void showParamsImage(String localImage, String netImage);

        List<ParamModel> getCustomParams(boolean validate);

        void showLoading();

        void hideLoading();

        /**
         * Lets the presenter pass a Runnable for the view to run on its UI thread.
         */
        void runOnUI(Runnable runnable);

        void saveSuccess();

        String getSaveId();
    }
    interface Presenter extends BasePresenter{
        void getParams();

        void getImageToken(File file);

        void submit();
    }
}
