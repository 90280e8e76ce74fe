/*
 * Narrows the return types of RequestBuilder so that chained calls stay typed as
 * GlideRequestBuilder. The constructors are package-private: GlideRequestManager.as builds fresh
 * instances, and getDownloadOnlyRequest copies this builder into a File-typed one. apply and the
 * load overloads call the superclass and then return this rather than the superclass result, so
 * callers always go on chaining on this same object.
 */
package tech.belrovik.shuangkuai.zjyx;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies the settings of another builder into one with a new transcode class;
     * getDownloadOnlyRequest uses this to switch to File.
     */
    GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Fresh builder tied to a manager; GlideRequestManager.as calls it with itself as the manager.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast relies on the superclass clone keeping the runtime class, so the copy is still
        // a GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * 缓存源数据
     */
    @Override
    @CheckResult
    @NonNull
    protected GlideRequestBuilder<File> getDownloadOnlyRequest() {
        // Builds a new File-typed builder from this one, then applies DOWNLOAD_ONLY_OPTIONS to it.
        return new GlideRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * 应用请求选项
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // The superclass result is dropped and this is returned, so the options must take effect
        // on this instance for the chain to see them.
        super.apply(options);
        return this;
    }

    /**
     * 设置模型
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        super.load(model);
        return this;
    }

    /**
     * 加载
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        // Same pattern as the Object overload: the superclass records the string model and this
        // builder is returned for further chaining.
        super.load(string);
        return this;
    }
}
