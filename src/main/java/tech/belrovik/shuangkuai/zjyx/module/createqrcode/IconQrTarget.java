/*
 * Glide target for the logo. It puts the loaded bitmap into the icon view. When the fragment was
 * opened with the share flag, it posts IconShareRunnable to share the code automatically.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class IconQrTarget extends SimpleTarget<Bitmap> {

    final CreateQrCodeFragment fragment;
    final ImageView imageView;

    IconQrTarget(CreateQrCodeFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);

        if (fragment.isShare()) {
            // The post makes shareQrCode run after this callback returns, so the capture happens
            // after the icon bitmap has been set.
            new Handler().post(new IconShareRunnable(this));
        }
    }
}
