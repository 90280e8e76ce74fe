/*
 * Contract the reorder presenter uses to read the favorite id and ordered item ids and to report
 * loading and success.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface CounterProductDragView extends ResultCallback<CounterProductDragPresenter> {
    void showLoading();

    void dismissLoading();

    String getFavId();

    List<String> getItemIds();

    void onSaveSuccess();
}
