// Stand-in for ShareSDK (MobTech), which no public registry serves: the QQ Zone (QQ空间) platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/**
 * QQ空间
 */
public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
