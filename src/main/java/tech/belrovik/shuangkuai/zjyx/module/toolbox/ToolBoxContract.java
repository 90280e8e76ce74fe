/*
 * Declares the view and presenter contract for a toolbox screen. It offers personal, manager and
 * data-set views and navigation to personal and sales-talent pages. The presenter fetches and
 * stores data sets and returns two manager lists.
 */
package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.DataSetModel;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;

public interface ToolBoxContract {
    interface View extends BaseView<Presenter> {

        void setPersonalView();

        void setManagerView();

        void setDataSetView();

        void showLoading();

        void hideLoading();

        /**
         * Receives only the result beans, while Presenter.setDataSet takes the whole DataSetModel.
         */
        void showDataSetView(List<DataSetModel.ResultBean> resultBeans);

        void toPersonal();

        void toSalesTalent();
    }

    interface Presenter extends BasePresenter {

        void getDataSet();

        void setDataSet(DataSetModel dataSetModel);

        /**
         * getManager and getManager2 share the same signature, returning a List of ManagerBean
         * with no arguments, so only the implementation tells their contents apart.
         */
        List<ManagerBean> getManager();

        List<ManagerBean> getManager2();
    }
}
