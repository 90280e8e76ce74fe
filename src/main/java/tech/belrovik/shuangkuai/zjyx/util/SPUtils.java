/*
 * Thin typed wrapper over one SharedPreferences file chosen by init, which must run before any
 * other call because every method uses the static sp field. save picks the editor method from the
 * runtime type of the value, and get picks the getter from the type of the default. A key
 * therefore has to be read with a default of the type it was saved with.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具，SKApplication 启动时以文件名 init
 */
public class SPUtils {

    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存；其他类型存 toString()
     */
    public static void save(String key, Object value) {
        // Changes are committed with apply, so they are visible in memory at once and written to
        // disk in the background without a result.
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other object, such as a Double 1.5, is stored as the string 1.5 and must then be
            // read back with a String default.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取，返回值类型与默认值相同
     */
    public static Object get(String key, Object defaultValue) {
        // Reading a key with a default whose type differs from the stored value makes the
        // SharedPreferences getter throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // String and null defaults, and any other type through its toString, fall through to
        // getString.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static boolean contain(String key) {
        return sp.contains(key);
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
