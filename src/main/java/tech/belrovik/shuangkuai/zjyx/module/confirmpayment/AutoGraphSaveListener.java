/*
 * Saves a signature by capturing the signing area as a bitmap and stacking it under the agreement
 * image cached in ConfirmDataHolder. The merged image is written back to that holder, and the
 * payment confirmation screen then opens in place of this one. An empty pad, or a null capture or
 * cache, only shows a toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class AutoGraphSaveListener implements View.OnClickListener {
    final AutoGraphActivity activity;

    AutoGraphSaveListener(AutoGraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.signatureView.hasSignature()) {
            //获取界面控件位图
            View rootView = activity.getView(R.id.signatureContainer);
            Bitmap signBitmap = ImageUtil.getBitmapFromView(rootView, rootView.getTop());
            //缓存中的协议图片
            Bitmap cacheBitmap = ConfirmDataHolder.getInstance().getAgreementImage();
            if (null != signBitmap && null != cacheBitmap) {
                // The canvas takes the wider of the two widths and the sum of the heights. For
                // example, a 720x1200 agreement and a 600x300 signature give 720x1500, with the
                // signature drawn at y=1200 and a transparent strip to its right.
                Bitmap mergeBitmap = Bitmap.createBitmap(Math.max(signBitmap.getWidth(), cacheBitmap.getWidth()), signBitmap.getHeight() + cacheBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mergeBitmap);
                canvas.drawBitmap(cacheBitmap, 0, 0, null);
                canvas.drawBitmap(signBitmap, 0, cacheBitmap.getHeight(), null);
                // Replacing the cached image means settleOrder later uploads the signed version,
                // not the bare agreement.
                ConfirmDataHolder.getInstance().setAgreementImage(mergeBitmap);
                ConfirmPaymentActivity.start(activity);
                activity.finish();
            } else {
                UIHelper.showToast("保存失败");
            }
        } else {
            UIHelper.showToast("签名不能为空");
        }
    }
}
