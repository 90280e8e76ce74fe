/*
 * Wraps Glide image loading into ImageViews around two shared option sets. OPTIONS caches decoded
 * resources on disk, with a signature based on the app version code, a loading placeholder and
 * high priority. OPTIONS_NOCACHE skips both memory and disk caches. Variants that take a String
 * URL first pass it through getString, which adds resize, quality and webp query parameters; the
 * NoFormat and NoCache variants load the URL unchanged. Per-call variants copy OPTIONS into a new
 * RequestOptions and add one size or transform.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.ObjectKey;

import java.lang.ref.WeakReference;

import tech.belrovik.shuangkuai.zjyx.R;

/**
 * Glide 封装
 */
public class ImageLoader {

    /**
     * RESOURCE stores only the decoded or transformed result on disk, not the original download.
     */
    public final static DiskCacheStrategy CACHE_STRATEGY = DiskCacheStrategy.RESOURCE;
    /**
     * Used as the cache signature, so a new app version code makes previously cached entries miss.
     */
    private final static int VERSION = UIHelper.getAppCode();
    /**
     * Shared by every call and never modified; variants copy it before adding options.
     */
    private final static RequestOptions OPTIONS = new RequestOptions()
            .signature(new ObjectKey(VERSION))
            .diskCacheStrategy(CACHE_STRATEGY)
            .placeholder(R.drawable.ic_loading_img)
            .priority(Priority.HIGH);
    /**
     * Used for images that must be fetched fresh on each load.
     */
    private final static RequestOptions OPTIONS_NOCACHE = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .placeholder(R.drawable.ic_loading_img)
            .priority(Priority.HIGH);

    public static void load(Context context, Object url, ImageView iv) {
        if (url instanceof String) {
            url = getString((String) url);
        }
        WeakReference<ImageView> ivReference = new WeakReference<>(iv);
        iv = ivReference.get();
        Glide.with(context).load(url).apply(OPTIONS).into(iv);
    }

    public static void loadOverride(Context context, Object url, ImageView iv, int width, int height) {
        if (url instanceof String) {
            url = getString((String) url);
        }
        WeakReference<ImageView> ivReference = new WeakReference<>(iv);
        iv = ivReference.get();
        // apply copies OPTIONS into a new instance, so override changes only this request and not
        // the shared static options.
        RequestOptions options = new RequestOptions().apply(OPTIONS).override(width, height);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void loadRoundedCorners(Context context, Object url, ImageView iv, int value) {
        if (url instanceof String) {
            url = getString((String) url);
        }
        WeakReference<ImageView> ivReference = new WeakReference<>(iv);
        iv = ivReference.get();
        // value is the corner radius passed to RoundedCorners, and the rounding is applied on top
        // of the copied defaults.
        RequestOptions options = new RequestOptions().apply(OPTIONS).transform(new RoundedCorners(value));
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void loadCircle(Context context, Object url, ImageView iv) {
        if (url instanceof String) {
            url = getString((String) url);
        }
        WeakReference<ImageView> ivReference = new WeakReference<>(iv);
        iv = ivReference.get();
        RequestOptions options = new RequestOptions().apply(OPTIONS).circleCrop();
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void loadCenterCrop(Context context, Object url, ImageView iv) {
        if (url instanceof String) {
            url = getString((String) url);
        }
        WeakReference<ImageView> ivReference = new WeakReference<>(iv);
        iv = ivReference.get();
        RequestOptions options = new RequestOptions().apply(OPTIONS).centerCrop();
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void loadNoFormat(Context context, Object url, ImageView iv) {
        WeakReference<ImageView> ivReference = new WeakReference<>(iv);
        iv = ivReference.get();
        Glide.with(context).load(url).apply(OPTIONS).into(iv);
    }

    public static void loadOverrideNoFormat(Context context, Object url, ImageView iv, int width, int height) {
        WeakReference<ImageView> ivReference = new WeakReference<>(iv);
        iv = ivReference.get();
        RequestOptions options = new RequestOptions().apply(OPTIONS).override(width, height);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void loadNoCache(Context context, Object url, ImageView iv) {
        WeakReference<ImageView> ivReference = new WeakReference<>(iv);
        iv = ivReference.get();
        Glide.with(context).load(url).apply(OPTIONS_NOCACHE).into(iv);
    }

    public static void getBitmap(Context context, Object url, SimpleTarget<Bitmap> target) {
        // Delivers a Bitmap to the caller's target instead of a view, with caching disabled and no
        // URL rewrite.
        Glide.with(context).asBitmap().apply(OPTIONS_NOCACHE).load(url).into(target);
    }

    public static String getString(String url) {
        // Rewrites only non-empty URLs containing "http", in any case. It uses '&' if a query
        // already exists and '?' otherwise. Example: ".../a.jpg" becomes
        // ".../a.jpg?w=800&h=800&q=70&format=webp". Null, empty or local paths are returned
        // unchanged, and a URL passed in twice gets the parameters twice.
        if (!TextUtils.isEmpty(url) && url.toLowerCase().contains("http")) url = url +
                (url.contains("?") ? "&" : "?") + "w=800" +
                "&h=800" +
                "&q=70" +
                "&format=webp";
        return url;
    }
}
