/*
 * Contract the presenter drives: loading state, preview and share-product results, and getData,
 * which returns the selected range index 0–4 used for the request dates.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ShareProductModel;

public interface StatisticsView extends ResultCallback<StatisticsPresenter> {

    void showLoading();

    void showShareProducts(List<ShareProductModel.ResultBean.DatasBean> objects);

    void hideLoading();

    int getData();

    void showPreview(List<String> strings);
}
