/*
 * Declares the contract for the order-logistics screen. The view reports the order number and its
 * hosting fragment. It receives the carrier name, tracking id, order number, date, image and track
 * entries through separate setters, and also takes loading and alert calls. The presenter adds
 * nothing beyond BasePresenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderlogistics;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.OrderLogisticsModel;

public interface OrderLogisticsContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {
        String getSn();

        BaseFragment getFragment();

        void showLoading();

        void hideLoading();

        void setCompanyName(String name);

        void setLogisticsId(String id);

        void setSn(String sn);

        void setDate(String date);

        void setImage(String url);

        void setTracks(List<OrderLogisticsModel.ResultBean.TrackInfoBean> beans);

        void showAlert(String message);
    }
}
