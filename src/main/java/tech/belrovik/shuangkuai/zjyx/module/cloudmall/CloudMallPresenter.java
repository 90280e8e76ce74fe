/*
 * Cloud mall presenter contract: LifecycleCallback plus loadMore for the next page of products.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CloudMallPresenter extends LifecycleCallback {
    void loadMore();
}
