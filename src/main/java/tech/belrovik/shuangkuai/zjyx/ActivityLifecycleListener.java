/*
 * Tracks the foreground activity and the one shown before it, keeping both in the static
 * SKApplication.contextHolder as Android reports lifecycle changes. Only resume and destroy do any
 * work. On resume, the current activity moves to the last slot. On destroy, any slot that still
 * points to the destroyed activity is released. The callbacks take effect only once this listener
 * is registered with the Application.
 */
package tech.belrovik.shuangkuai.zjyx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录当前与上一个前台 Activity，供 SKApplication.getCurrentActivity()/getLastActivity() 使用
 */
class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    final SKApplication application;

    ActivityLifecycleListener(SKApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * 回到前台的 Activity 成为当前的，原来的当前 Activity 成为上一个
     */
    @Override
    public void onActivityResumed(Activity activity) {
        Activity current = SKApplication.contextHolder.getCurrentActivity();
        // Resuming the activity that is already current changes nothing, so it never replaces the
        // last activity with itself; e.g. A then B gives last A, current B, and going back to A
        // gives last B, current A.
        if (current != activity) {
            // On the first resume there is no current activity, so the last slot keeps its value.
            if (current != null) {
                SKApplication.contextHolder.setLastActivity(current);
            }
            SKApplication.contextHolder.setCurrentActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * 已销毁的 Activity 不再作为当前/上一个保留
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Both checks use identity (==), so only the very same instance is released.
        if (SKApplication.contextHolder.getCurrentActivity() == activity) {
            SKApplication.clearContext();
        }
        // This is checked on its own, so an activity held in either slot is dropped.
        if (SKApplication.contextHolder.getLastActivity() == activity) {
            SKApplication.contextHolder.setLastActivity(null);
        }
    }
}
