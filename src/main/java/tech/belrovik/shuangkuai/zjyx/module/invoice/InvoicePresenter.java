/*
 * Presenter contract for the invoice screen; it also serves as the toolbar click listener.
 */
package tech.belrovik.shuangkuai.zjyx.module.invoice;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public interface InvoicePresenter extends LifecycleCallback, CommonToolBar.TitleClickListener {

}
