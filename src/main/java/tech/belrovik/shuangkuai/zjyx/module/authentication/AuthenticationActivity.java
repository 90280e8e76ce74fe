/*
 * Shows the real-person verification screen, whose only content is a QR code. initView encodes the
 * face-verification URL from HtmlUrlUtils into a bitmap and puts it in the qr_code image view. It
 * passes the encoder a pixel value read from the size25dp dimension and false.
 */
package tech.belrovik.shuangkuai.zjyx.module.authentication;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.WriterException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class AuthenticationActivity extends BaseActivity {


    private ImageView qrCodeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("实人认证").show();

        qrCodeView = getView(R.id.qr_code);

        // If encoding throws WriterException, the error is only logged, and the image view keeps
        // whatever the layout gave it.
        try {
            Bitmap bitmap = QrCodeEncoder.encode(HtmlUrlUtils.getURL_HD_Verify_Face(), UIHelper.getPixel(R.dimen.size25dp), false);

            qrCodeView.setImageBitmap(bitmap);

        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
