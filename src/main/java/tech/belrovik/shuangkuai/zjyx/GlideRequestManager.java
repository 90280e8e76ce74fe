package tech.belrovik.shuangkuai.zjyx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.manager.i;
import com.bumptech.glide.manager.o;
import com.bumptech.glide.n;
import com.bumptech.glide.request.g;

/**
 * The casts below assume the super calls produce a GlideRequestBuilder. Any other type fails with
 * ClassCastException.
 */
public class GlideRequestManager extends n {
    public GlideRequestManager(@NonNull e_2 glide, @NonNull i lifecycle, @NonNull o requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    /**
     * 加载转的图片
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> b() {
        return (GlideRequestBuilder<Drawable>) super.b();
    }

    /**
     * 加载某种类型的文件
     */
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Builds the builder directly, so callers always get GlideRequestBuilder for any resource
        // class.
        return new GlideRequestBuilder<>(d, this, resourceClass, e);
    }

    /**
     * 加载未转的图片
     */

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder<Bitmap>) super.a();
    }

    /**
     * 加载字符串
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    /**
     * 加载任意模型
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> a(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    protected void a(@NonNull g options) {
        // Stored options are kept as GlideOptions. Other option objects are wrapped in a new
        // GlideOptions with those options applied.
        if (options instanceof GlideOptions) {
            super.a(options);
        } else {
            super.a(new GlideOptions().a(options));
        }
    }
}
