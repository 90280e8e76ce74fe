/*
 * Presenter contract that adds saving one item's display switch to the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PersonalCardInfoPresenter extends LifecycleCallback {

    void saveItemSwitch(String key, boolean isOpen);
}
