/*
 * Presenter contract for the brand and product screen: load the initial data, then reload for a
 * chosen brand id.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface HuaBeiPresenter extends LifecycleCallback {
    void getData();

    void selectBrand(int brandId);
}
