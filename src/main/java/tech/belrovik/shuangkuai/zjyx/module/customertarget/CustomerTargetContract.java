/*
 * Declares the presenter and view pair for a customer's target list. The presenter adds a target
 * from a string and deletes one by id. The view shows the add dialog, loading state, alerts and
 * the resulting target list.
 */
package tech.belrovik.shuangkuai.zjyx.module.customertarget;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;

public interface CustomerTargetContract {

    interface Presenter extends BasePresenter {

        void addTarget(String s);

        void deleteTarget(String id);
    }

    interface View extends BaseView<Presenter> {
        BaseFragment getFragment();
        void showAddDialog();
        void showAlert(String s);
        void showLoading();
        void hideLoading();

        void setTargetList(List<TargetModel.ResultBean> result);
    }
}
