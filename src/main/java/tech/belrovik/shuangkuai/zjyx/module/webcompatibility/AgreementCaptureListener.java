/*
 * Click handler for AgreementActivity: it snapshots the activity's WebView into a Bitmap and
 * stores it in the ConfirmDataHolder singleton as the agreement image. It then opens
 * AutoGraphActivity.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.graphics.Bitmap;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.AutoGraphActivity;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class AgreementCaptureListener implements View.OnClickListener {

    final AgreementActivity activity;

    AgreementCaptureListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap image = ImageUtil.captureWebViewKitKat(activity.webView);
        ConfirmDataHolder.getInstance().setAgreementImage(image);
        UIHelper.startActivity(activity, AutoGraphActivity.class);
        // Finishing after starting the next screen means going back from AutoGraphActivity skips
        // the agreement page.
        activity.finish();
    }
}
