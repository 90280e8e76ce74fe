/*
 * Adds submit to the lifecycle and toolbar title callbacks, so one object serves both the fragment
 * and the toolbar.
 */
package tech.belrovik.shuangkuai.zjyx.module.receiptinformation;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public interface ReceiptInformationPresenter extends LifecycleCallback, CommonToolBar.TitleClickListener {
    void submit();
}
