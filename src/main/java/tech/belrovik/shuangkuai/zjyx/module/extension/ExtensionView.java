/*
 * View side of the extension screen, receiving its presenter through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.extension;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface ExtensionView extends ResultCallback<ExtensionPresenter> {
}
