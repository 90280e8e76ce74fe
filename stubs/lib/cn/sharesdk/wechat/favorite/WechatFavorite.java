// Stand-in for ShareSDK (MobTech), which no public registry serves: the WeChat favourites (微信收藏) platform.
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

/**
 * 微信收藏
 */
public class WechatFavorite extends Platform {
    public static final String NAME = "WechatFavorite";

    public WechatFavorite() {
        super(NAME);
    }
}
