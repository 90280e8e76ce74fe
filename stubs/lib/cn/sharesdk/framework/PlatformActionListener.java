// Stand-in for ShareSDK (MobTech), which no public registry serves: the listener a Platform answers
// a share or a sign-in to.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 平台操作回调：action 为操作种类（授权、取用户资料、分享）。
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
