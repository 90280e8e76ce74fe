/*
 * Wraps each overridable option method of the superclass g so that the result comes back typed as
 * GlideOptions, which lets chained calls keep this subtype. Every override except E() calls the
 * superclass method and casts what it returns; E() calls the superclass and then returns this. No
 * state is kept here: each value goes straight through to the superclass unchanged.
 * GlideRequestManager.setRequestOptions depends on this type to make sure the options it stores
 * are GlideOptions.
 */
package tech.belrovik.shuangkuai.zjyx;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.e;
import com.bumptech.glide.load.engine.p;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.g;

/**
 * Declared final, so no subclass can change these overrides, and callers can count on every
 * chained call here returning a GlideOptions.
 */
public final class GlideOptions extends g implements Cloneable {
    @NonNull
    @Override
    public final GlideOptions E() {
        // Ignores whatever super.E() returns and hands back this same instance, unlike the other
        // overrides, which return the superclass result.
        super.E();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions F() {
        // Like every cast below, this expects the superclass to return an object whose runtime
        // class is GlideOptions; any other g instance would throw ClassCastException here.
        return (GlideOptions) super.F();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions G() {
        return (GlideOptions) super.G();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions H() {
        return (GlideOptions) super.H();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions b(boolean flag) {
        return (GlideOptions) super.b(flag);
    }

    @CheckResult
    @Override
    public final GlideOptions clone() {
      // The cast succeeds only while the superclass clone keeps the receiver's runtime class, so
      // the copy is a GlideOptions too.
      return (GlideOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (GlideOptions) super.a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@NonNull p diskCacheStrategy) {
        return (GlideOptions) super.a(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@NonNull Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@DrawableRes int resourceId) {
        // @DrawableRes marks resourceId as a drawable resource id for lint; the int is passed on
        // without any check.
        return (GlideOptions) super.a(resourceId);
    }

    @NonNull
    @Override
    public final GlideOptions a() {
        return (GlideOptions) super.a();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(boolean flag) {
        return (GlideOptions) super.a(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(int width, int height) {
        return (GlideOptions) super.a(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@NonNull com.bumptech.glide.load.c_2 option) {
        return (GlideOptions) super.a(option);
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> GlideOptions a(@NonNull e<T> option, @NonNull T value) {
        return (GlideOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.a(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@NonNull i<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideOptions a(@NonNull g options) {
        // Takes any g, not only a GlideOptions, yet the result is still cast to GlideOptions like
        // the others.
        return (GlideOptions) super.a(options);
    }
}
