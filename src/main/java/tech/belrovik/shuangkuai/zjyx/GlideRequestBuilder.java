package tech.belrovik.shuangkuai.zjyx;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.n;
import com.bumptech.glide.request.g;

import java.io.File;

/**
 * Overrides return this or a cast result, so chained calls stay typed as GlideRequestBuilder.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
    GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull k<?> other) {
        super(transcodeClass, other);
    }

    GlideRequestBuilder(@NonNull e_2 glide, @NonNull n requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * 缓存源数据
     */
    @Override
    @CheckResult
    @NonNull
    protected GlideRequestBuilder<File> a() {
        // Builds a new File-typed builder from this one, then applies k.a to it.
        return new GlideRequestBuilder<>(File.class, this).a(k.a);
    }

    /**
     * 应用请求选项
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull g options) {
        // Returns this rather than the super result, so later calls act on the same builder.
        super.a(options);
        return this;
    }

    /**
     * 设置模型
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable Object model) {
        super.a(model);
        return this;
    }

    /**
     * 加载
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable String string) {
        super.a(string);
        return this;
    }
}
