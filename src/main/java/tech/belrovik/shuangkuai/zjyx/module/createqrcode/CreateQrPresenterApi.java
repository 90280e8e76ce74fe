/*
 * Presenter contract for the QR screen that adds nothing to LifecycleCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CreateQrPresenterApi extends LifecycleCallback{
}
