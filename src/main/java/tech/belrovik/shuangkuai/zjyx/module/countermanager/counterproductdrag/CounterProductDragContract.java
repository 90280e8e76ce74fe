/*
 * Declares the presenter and view pair for a save action: the presenter exposes only save(), while
 * the view supplies product ids, CounterModel.ItemBean products and getFavId(), and receives
 * loading and success callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;

public interface CounterProductDragContract {
    interface Presenter extends BasePresenter {
        void save();
    }

    interface View extends BaseView<Presenter> {
        List<String> getProductIds();
        List<CounterModel.ItemBean> getProducts();
        String getFavId();
        void saveSuccess();
        void showLoading();
        void hideLoading();
    }
}
