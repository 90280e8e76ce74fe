/*
 * Glide target: once the bitmap has loaded, it passes that bitmap, the activity's cardUrl, the
 * dp_72 dimension and false to QrCodeEncoder.createQrCode, stores the result as posterBitmap and
 * reruns saveOrShare.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

/**
 * 生成二维码
 */
class QrCodeTarget extends SimpleTarget<Bitmap> {
    final PosterProductActivity activity;

    QrCodeTarget(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        try {
            activity.posterBitmap = QrCodeEncoder.createQrCode(resource, activity.cardUrl, activity.getDimenSize(R.dimen.dp_72), false);
            activity.dismissLoadingDialog();
            activity.saveOrShare();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            activity.dismissLoadingDialog();
        }
    }
}
