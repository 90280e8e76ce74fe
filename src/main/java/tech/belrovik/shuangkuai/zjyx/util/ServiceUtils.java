/*
 * Turns an implicit service Intent into an explicit one by asking PackageManager which services
 * match it.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 服务启动辅助
 */
public class ServiceUtils {

    /**
     * 隐式 Intent 只解析到一个服务时，返回指向它的显式 Intent；否则返回 null
     */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        // Zero matches and several matches both give null, so the caller cannot tell those cases
        // apart.
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        ComponentName component = new ComponentName(serviceInfo.serviceInfo.packageName, serviceInfo.serviceInfo.name);
        // The copy keeps the action, data and extras of the original; only the component is added.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }
}
