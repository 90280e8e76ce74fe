package tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

/**
 * What CloudMallDetailPagePresenter and its reply subscriber need from the screen: the class id,
 * replacing and appending the list, the refresh indicator and the loading-more flag.
 */
public interface CloudMallDetailView extends ResultCallback<CloudMallDetailPresenter> {
    String getClassId();

    void setLoadingMore(boolean b);

    void appendProducts(List<ProductModel.ResultBeanX.ResultBean> result1);

    void stopRefreshing();

    void showProducts(List<ProductModel.ResultBeanX.ResultBean> result);

    void showRefreshing();
}
