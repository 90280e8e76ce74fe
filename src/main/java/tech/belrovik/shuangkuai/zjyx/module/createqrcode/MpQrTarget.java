/*
 * Glide target for a ready-made code image in the "MP" case. It shows the bitmap and, when the
 * share flag is set, posts MpShareRunnable to share it.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class MpQrTarget extends SimpleTarget<Bitmap> {

    final CreateQrCodeFragment fragment;
    final ImageView imageView;

    MpQrTarget(CreateQrCodeFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);

        // Posting delays shareQrCode until this callback returns, so the capture follows the
        // setImageBitmap call.
        if (fragment.isShare()) {
            new Handler().post(new MpShareRunnable(this));
        }
    }
}
