/*
 * Presenter contract: loads child districts of a named region, plus lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.address;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface AddressPresenter extends LifecycleCallback {

    void loadDistricts(String name);
}
