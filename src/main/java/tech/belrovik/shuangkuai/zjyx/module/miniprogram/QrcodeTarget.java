/*
 * Glide target for the code image. On success it shows the bitmap through the presenter's view and
 * then caches it. On failure, or when no bitmap arrives, it shows a retry toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.miniprogram;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 保存小程序码的Target
 */
class QrcodeTarget extends SimpleTarget<Bitmap> {

    final MiniProgramPresenterImpl presenter;

    QrcodeTarget(MiniProgramPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
        if (resource != null) {
            presenter.view.showQrcode(resource);
            // Display happens before saving, so a slow or failing file write neither delays nor
            // prevents showing the code.
            presenter.saveQrcode(resource);
        }else {
            UIHelper.showToast("小程序二维码获取失败，请稍后重试");
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        UIHelper.showToast("小程序二维码获取失败，请稍后重试");
    }
}
