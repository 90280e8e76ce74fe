/*
 * Declares the view and presenter pair for a statistics screen, with the View's type parameter
 * bound to this Presenter. The View receives preview data as plain strings and share-product rows
 * as the nested DatasBean type. The Presenter declares fetching both kinds of data and formatting
 * an int time as a string.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.PreviewModel;
import tech.belrovik.shuangkuai.zjyx.model.ShareProductModel;

public interface StatisticsContract {
    interface View extends BaseView<Presenter> {

        void setShareProductView();

        void setPreviewView();

        void showLoading();

        void hideLoading();

        void showPreviewView(List<String> data);

        /**
         * Takes an int time alongside its text form, the same int-to-String pairing that the
         * Presenter's formatData produces.
         */
        void setDate(int time, String date);

        int getData();

        void showShareProductView(List<ShareProductModel.ResultBean.DatasBean> datas);
    }

    interface Presenter extends BasePresenter {

        void getPreviewData();

        void setPreviewData(PreviewModel previewModel);

        void getShareProduct();

        String formatData(int time);
    }
}
