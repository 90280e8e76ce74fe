/*
 * Keeps a single process-wide stack of live Activity instances so code anywhere can finish groups
 * of screens. Callers push with addActivity and remove with finishActivity. close and closeAll
 * loop over a copy of the stack because finishActivity removes entries while they iterate.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开中的 Activity 栈：BaseActivity 创建时加入，结束时移出
 */
public class TaskManager {

    /**
     * Eagerly created singleton; the private constructor keeps it the only instance.
     */
    private static final TaskManager instance = new TaskManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return instance;
    }

    /**
     * 栈顶是最后打开的 Activity
     */
    public Stack<Activity> getStack() {
        // Returns the live stack itself, so changes a caller makes to it affect this manager.
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出栈并结束它；已在结束中或已销毁（如配置变化重建时）的只移出，不会再 finish
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removal happens before the finish check, so an Activity that is already finishing still
        // leaves the stack.
        activityStack.remove(activity);
        // isDestroyed exists only from API 17, hence the version guard; on older versions only
        // isFinishing is checked.
        if (!activity.isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            activity.finish();
        }
    }

    /**
     * 结束栈中属于这些类（含子类，如 VideoActivity 的各个视频页）的所有 Activity
     */
    public void close(Class<?>... classes) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            for (Class<?> target : classes) {
                if (target.isInstance(activity)) {
                    finishActivity(activity);
                    // Stops checking further classes once this Activity has been finished, so it
                    // is not finished twice when it matches several.
                    break;
                }
            }
        }
    }

    /**
     * 结束栈中所有 Activity
     */
    public void closeAll() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        // Also drops null entries, which finishActivity returns on without removing.
        activityStack.clear();
    }
}
