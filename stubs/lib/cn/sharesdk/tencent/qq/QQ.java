// Stand-in for ShareSDK (MobTech), which no public registry serves: the QQ friends (QQ好友) platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * QQ好友
 */
public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
