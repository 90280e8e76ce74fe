// Stand-in for ShareSDK (MobTech), which no public registry serves: hands out the platform object
// for a platform name, one object per name, so a sign-in lasts while the app runs.
package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享平台入口
 */
public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    /** The platform of that name, or null for a name no platform has. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name))
                platform = new Wechat();
            else if (WechatMoments.NAME.equals(name))
                platform = new WechatMoments();
            else if (WechatFavorite.NAME.equals(name))
                platform = new WechatFavorite();
            else if (QQ.NAME.equals(name))
                platform = new QQ();
            else if (QZone.NAME.equals(name))
                platform = new QZone();
            else
                return null;
            platforms.put(name, platform);
        }
        return platform;
    }
}
