/*
 * Presenter contract for the personal QR screen, adding nothing to LifecycleCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalqrcode;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PersonalQrcodePresenter extends LifecycleCallback {
}
