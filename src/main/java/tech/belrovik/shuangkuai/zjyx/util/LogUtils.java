/*
 * Logs under one fixed tag, turning Throwable arguments into stack traces before the message is
 * formatted.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.util.Log;

/**
 * 日志工具，包装 android.util.Log；第一个参数是格式串，其余参数按 %s 填入
 */
public class LogUtils {

    private static final String TAG = "zjyx";

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    /**
     * 以 tag 输出一条 info 日志
     */
    public static void print_i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * 格式串里没有占位符时（如 i(tag, msg)），把参数接在后面；Throwable 参数带上堆栈
     */
    private static String format(String format, Object... args) {
        // With no arguments the text is logged as it is, so a literal % needs no escaping.
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // For example, e("Exception:%s", ex) logs the full stack trace instead of only the
            // exception's toString.
            values[i] = args[i] instanceof Throwable ? Log.getStackTraceString((Throwable) args[i]) : args[i];
        }
        // Without a %, the arguments are appended, each after a space; for example, i("a", 1, 2)
        // gives "a 1 2".
        if (format == null || !format.contains("%")) {
            StringBuilder sb = new StringBuilder(String.valueOf(format));
            for (Object value : values) {
                sb.append(' ').append(value);
            }
            return sb.toString();
        }
        // The format's placeholders must fit the arguments, or String.format throws.
        return String.format(format, values);
    }
}
