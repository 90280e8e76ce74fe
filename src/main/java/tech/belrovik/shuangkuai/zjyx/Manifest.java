/*
 * Holds the app's custom permission name as a constant for code lookup.
 */
package tech.belrovik.shuangkuai.zjyx;

public final class Manifest {
    public static final class permission {
        public static final String zjyx = "getui.permission.GetuiService.tech.belrovik.shuangkuai.zjyx";
    }
}
