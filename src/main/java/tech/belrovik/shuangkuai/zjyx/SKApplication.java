/*
 * Application class that sets up process-wide services in onCreate and exposes static access to
 * the app context, the tracked activities and the logged-in user. attachBaseContext installs
 * MultiDex before anything else runs. onCreate stores the context first, then sets up crash
 * handling, activity tracking and preferences, and then the other libraries. The current user is
 * cached in a static field, filled lazily from UserUtils or by setUser; token lookups go straight
 * to UserUtils each time.
 */
package tech.belrovik.shuangkuai.zjyx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;

import com.mob.MobSDK;

import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.util.CrashHandler;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.RuntimeEnvironmentUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UserUtils;

public class SKApplication extends Application {

    /**
     * Single holder shared by every static accessor; its context stays null until onCreate runs,
     * so getContext returns null before then.
     */
    static AppContextHolder contextHolder = new AppContextHolder();

    @Nullable
    public static String getToken() {
        return UserUtils.getToken();
    }

    public static synchronized Context getContext() {
        return contextHolder.getContext();
    }

    @Nullable
    public static Activity getCurrentActivity() {
        return contextHolder.getCurrentActivity();
    }

    @Nullable
    public static Activity getLastActivity() {
        return contextHolder.getLastActivity();
    }


    /**
     * 获取当前用户鉴权/刷新信息
     */

    @Nullable
    public static UserModel.TokenInfoBean getTokenInfo() {
        return UserUtils.getTokenInfo();
    }

    /**
     * Null until getUserModel first loads it or setUser stores a value.
     */
    private static UserModel cachedUser;

    /**
     * 获取当前用户信息
     */
    public static synchronized UserModel getUserModel() {
        // When UserUtils.getUser() returns null the cache stays null, so each later call tries the
        // load again.
        if (SKApplication.cachedUser == null) {
            synchronized (SKApplication.class) {
                if (SKApplication.cachedUser == null) {
                    SKApplication.cachedUser = UserUtils.getUser();
                }
            }
        }
        return cachedUser;
    }

    /**
     * 清一下CurrentActivity
     */

    public static void clearContext() {
        // Clears only currentActivity; the stored context and lastActivity stay as they are.
        contextHolder.setCurrentActivity(null);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes held in secondary dex files can
        // be loaded by the initializers that follow.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run by the initializers below can already get a non-null context
        // from getContext().
        contextHolder.setContext(this);
        CrashHandler.getInstance().init(this);
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        // SPUtils has to be set up before contain and save are called on the next lines.
        SPUtils.init(this, "sk_zjyx");
        // Writes true only when the key is missing, so on first launch the flag defaults to true
        // and any value saved later is kept on later launches.
        if (!SPUtils.contain("COMMISSION_STATUS")) {
            SPUtils.save("COMMISSION_STATUS", true);
        }
        RuntimeEnvironmentUtils.init(this, null);
        MobSDK.init(this);
        FileUtils.init();

    }


    /**
     * 当前用户
     */
    public static synchronized void setUser(UserModel user) {
        // Caches whatever UserUtils.setUser returns, which need not be the argument object itself.
        SKApplication.cachedUser = UserUtils.setUser(user);
    }

    /**
     * Plain holder with no synchronization of its own; only getContext reaches it through a
     * synchronized method.
     */
    static class AppContextHolder {

        private Context context;
        private Activity currentActivity;
        private Activity lastActivity;

        /**
         * Private, yet the enclosing class can still call it, which is how the static
         * contextHolder field is created.
         */
        private AppContextHolder() {}

        void setCurrentActivity(Activity currentActivity) {
            this.currentActivity = currentActivity;
        }

        public Activity getCurrentActivity() {
            return currentActivity;
        }

        public Activity getLastActivity() {
            return lastActivity;
        }

        public Context getContext() {
            return context;
        }

        public void setLastActivity(Activity lastActivity) {
            this.lastActivity = lastActivity;
        }

        public void setContext(Context context) {
            this.context = context;
        }
    }

}
