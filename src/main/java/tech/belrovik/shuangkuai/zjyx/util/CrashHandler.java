/*
 * Installs itself as the process-wide uncaught-exception handler and keeps the previous handler.
 * Each crash is logged, printed and reported to Bugly, and then the process is ended.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * UncaughtException处理类 当程序发生Uncaught异常的时候,有该类来接管程序,并记录发送错误报告.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly; crashes reach it only after init has run.
     */
    private static CrashHandler mHandlerException = new CrashHandler();

    /**
     * 系统默认的UncaughtException处理类
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * 初始化时传入的Context
     */
    private Context context;

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {

    }

    /**
     * 获取CrashHandler实例
     */
    public static CrashHandler getInstance() {
        return mHandlerException;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Saves the previous default handler before replacing it, so it can still be chained.
        this.context = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.e("Exception:%s", ex);
        System.out.println("+=异常:" + ex.getMessage());
        CrashReport.postCatchedException(ex);
        // handlerException returns true for any non-null throwable, so the saved handler runs only
        // for a null one. Otherwise the thread waits 3000 ms and the process kills itself.
        if (!handlerException(ex) && mDefaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            SystemClock.sleep(3000);
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * 判断异常是否由本类处理
     *
     * @return 异常不为空时返回true;否则返回false.
     */
    private boolean handlerException(Throwable ex) {
        return ex != null;
    }

}
