package tech.belrovik.shuangkuai.zjyx;

/**
 * Final, so a() is fixed to return false for this module and cannot be overridden further.
 */
public final class MyAppGlideModule extends com.bumptech.glide.c.a_2 {
    @Override
    public boolean a() {
        return false;
    }
}
