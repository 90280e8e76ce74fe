// Stand-in for MobSDK (MobTech), which no public registry serves: the start-up call of the ShareSDK
// stand-in. It only keeps the application context.
package com.mob;

import android.content.Context;

/**
 * MobTech SDK 初始化
 */
public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }
}
