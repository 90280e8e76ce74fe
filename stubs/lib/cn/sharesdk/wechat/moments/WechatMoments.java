// Stand-in for ShareSDK (MobTech), which no public registry serves: the WeChat Moments (微信朋友圈) platform.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * 微信朋友圈
 */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
