/*
 * Request manager whose as() builds GlideRequestBuilder instances, so image requests started from
 * it come back with the narrowed builder type. asDrawable, asBitmap and both load overloads cast
 * the superclass result to GlideRequestBuilder, and these casts rely on the superclass creating
 * its builders through as(). setRequestOptions makes sure the options this manager stores are
 * always GlideOptions.
 */
package tech.belrovik.shuangkuai.zjyx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    /**
     * 加载转的图片
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * 加载某种类型的文件
     */
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The point where GlideRequestBuilder instances are made; passing this as the manager
        // links each builder to this manager and its lifecycle.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * 加载未转的图片
     */

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    /**
     * 加载字符串
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        // Cast holds only because the superclass builds this Drawable builder through the
        // overridden as().
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    /**
     * 加载任意模型
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are already GlideOptions are stored as given; any other RequestOptions are
        // copied into a new GlideOptions through apply, so the stored options always have that
        // type.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}
