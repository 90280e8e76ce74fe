/*
 * Defines the view and presenter pair for the guide template list: the presenter starts a load,
 * and the view toggles a loading indicator and renders the returned templates.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.TemplateModel;

public interface LiveGuideContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showTemplate(List<TemplateModel.ResultBean> result);
    }

    interface Presenter extends BasePresenter {

    }
}
