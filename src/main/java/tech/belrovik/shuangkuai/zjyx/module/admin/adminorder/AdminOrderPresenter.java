/*
 * Presenter calls the order list needs beyond the lifecycle: loading the next page and setting the
 * company filter.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface AdminOrderPresenter extends LifecycleCallback {

    void loadMore();

    void setCompanyId(String companyId);
}
