/*
 * Actions the password fragment asks of its presenter, plus the LifecycleCallback hooks.
 */
package tech.belrovik.shuangkuai.zjyx.module.passwordmodify;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LoginPasswordModifyPresenterContract extends LifecycleCallback {

    void loadPhone();

    void submit();

}
