/*
 * View contract that only receives a CloudExtensionPresenter through ResultCallback.onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudextension;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface CloudExtensionView extends ResultCallback<CloudExtensionPresenter> {
}
