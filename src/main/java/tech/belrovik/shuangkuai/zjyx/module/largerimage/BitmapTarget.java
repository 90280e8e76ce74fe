/*
 * Glide target that shows a bitmap loaded for one larger-image pager page in that page's
 * PhotoView. The adapter builds one of these per page in instantiateItem.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

class BitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    private final LargerImageFragment.ImagePagerAdapter pagerAdapter;
    private final PhotoView photoView;

    BitmapTarget(LargerImageFragment.ImagePagerAdapter pagerAdapter, PhotoView photoView) {
        this.pagerAdapter = pagerAdapter;
        this.photoView = photoView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource,
            @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // Runs once the load finishes, and the bitmap replaces whatever the view was showing
        // before.
        photoView.setImageBitmap(resource);
    }
}
