// Stand-in for ShareSDK (MobTech), which no public registry serves: the WeChat friends (微信好友) platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * 微信好友
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
