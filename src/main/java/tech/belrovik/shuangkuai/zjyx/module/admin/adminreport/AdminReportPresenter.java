/*
 * Presenter contract: lifecycle callbacks plus a summary-only load for one company.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface AdminReportPresenter extends LifecycleCallback {
    void loadCompanyPreview();
}
