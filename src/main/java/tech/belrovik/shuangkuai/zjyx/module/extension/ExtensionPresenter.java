/*
 * Lifecycle callbacks for the extension screen's presenter, with nothing added.
 */
package tech.belrovik.shuangkuai.zjyx.module.extension;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface ExtensionPresenter extends LifecycleCallback {
}
