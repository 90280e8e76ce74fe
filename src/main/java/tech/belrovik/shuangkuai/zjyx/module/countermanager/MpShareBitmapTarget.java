/*
 * Glide target used by the share menu: once the image bitmap is ready it calls ShareUtil's
 * shareToMP with the menu's counter title, URL and id plus the signed-in user's name and id. Only
 * onResourceReady is overridden, so a failed load shares nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

class MpShareBitmapTarget extends SimpleTarget<Bitmap> {
    final ShareChoiceCallback shareParams;

    MpShareBitmapTarget(ShareChoiceCallback shareParams) {
        this.shareParams = shareParams;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The subtitle is built as "掌柜" followed by the current user's name.
        ShareUtil.Companion.getInstance().shareToMP(shareParams.owner.activity, shareParams.title,
                String.format("掌柜%1$s", SKApplication.getUserModel().getUser().getName()),
                shareParams.shareUrl,
                shareParams.favId,
                SKApplication.getUserModel().getUser().getUserid(), resource);
    }
}
