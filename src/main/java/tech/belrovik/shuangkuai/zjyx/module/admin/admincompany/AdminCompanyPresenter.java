/*
 * Presenter contract for the company picker, with only the inherited lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.admincompany;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface AdminCompanyPresenter extends LifecycleCallback {

}
