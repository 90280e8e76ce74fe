/*
 * Fragment-side contract that only receives the presenter through ResultCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface WechatLoginView extends ResultCallback<WechatLoginPresenterContract> {
}
