package tech.belrovik.shuangkuai.zjyx;

/**
 * Final, so isManifestParsingEnabled() is fixed to return false for this module and cannot be overridden further.
 */
public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
