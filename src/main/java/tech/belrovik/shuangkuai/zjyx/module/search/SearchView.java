/*
 * Contract through which the presenter reads the query, toggles loading and delivers merged
 * products. ResultCallback supplies onResult for registration.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public interface SearchView
        extends ResultCallback<SearchPresenter> {

    void showResults(List<ProductModel.ResultBeanX.ResultBean> results);

    String getInputText();

    void showLoading();

    void dismissLoading();
}
