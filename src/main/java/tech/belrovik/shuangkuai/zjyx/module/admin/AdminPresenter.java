/*
 * Presenter contract for the admin menu, adding nothing beyond the inherited lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface AdminPresenter extends LifecycleCallback {
}
