/*
 * Defines the presenter and view pair for a category screen whose view supplies a JSON string.
 */
package tech.belrovik.shuangkuai.zjyx.module.categoryall;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface CategoryAllContract {

    interface Presenter extends BasePresenter{}

    interface View extends BaseView<Presenter>{

        String getJson();
    }
}
