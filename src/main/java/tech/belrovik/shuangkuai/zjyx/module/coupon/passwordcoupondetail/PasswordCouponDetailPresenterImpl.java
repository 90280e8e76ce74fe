/*
 * Renders one password coupon onto the detail view. parse turns the JSON string into a coupon bean
 * and writes the name, value label, cipher, QR code, images, validity range, description, product
 * name and price into the widgets that the view exposes. The same product URL is encoded into the
 * QR image and also handed to the container's click listener.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupondetail;

import android.graphics.Bitmap;
import android.text.Html;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.CouponCipherModel;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class PasswordCouponDetailPresenterImpl implements PasswordCouponDetailPresenter {
    private PasswordCouponDetailView view;

    public PasswordCouponDetailPresenterImpl(PasswordCouponDetailView view) {
        this.view = view;
        this.view.onResult(this);
    }

    // Type 0 is a cash voucher; any other type is a discount coupon
    private String formatCouponValue(int type, double value) {
        // Uses the same rule as the list adapter: cash 50.0 reads "50元代金券", and discount 85 reads
        // "8.5折折扣券".
        if (type == 0) {
            int valueInt = (int) value;
            return (value == valueInt ? String.valueOf(valueInt) : String.valueOf(value)) + "元代金券";
        } else {
            return (value % 10 == 0 ? String.valueOf((int) value / 10) : String.valueOf(value / 10)) + "折折扣券";
        }
    }

    @Override
    public void parse(String json) {
        CouponCipherModel.CouponciphersBean coupon = JSON.parseObject(json, CouponCipherModel.CouponciphersBean.class);
        view.getNameView().setText(coupon.getName());
        view.getLimitView().setText(formatCouponValue(coupon.getType(), coupon.getLimitValue()));
        view.getCipherView().setText(String.format(UIHelper.getString(R.string.format_password), coupon.getCipher()));
        // A WriterException from QR encoding skips the QR image, the product image and the tap
        // listener, but the rest of the screen is still filled.
        try {
            String url = HtmlUrlUtils.getURL_Product_Detail(coupon.getUseProductId(), coupon.getCompanyId(), coupon.getUseProductClassModel(), false) + "&eventToken=" + coupon.getCipher();
            Bitmap bitmap = QrCodeEncoder.createQrCode(url, UIHelper.getPixel(R.dimen.x300), false);
            view.getQrImageView().setImageBitmap(bitmap);

            ImageView avatarImage = view.getProductImageView();
            ImageLoader.load(avatarImage.getContext(), coupon.getUseProductImage(), avatarImage);

            view.getQrContainer().setOnClickListener(new CouponWebLinkClickListener(this, url));
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
        // Times are multiplied by 1000 before formatting, so 1500000000 becomes 1500000000000; the
        // long literal keeps the product from overflowing if the getters return int.
        view.getValidityView().setText(UIHelper.formatDate("yyyy.MM.dd HH:mm:ss", coupon.getStartTime() * 1000L) + " - " + UIHelper.formatDate("yyyy.MM.dd HH:mm:ss", coupon.getEndTime() * 1000L));
        // The description is interpreted as HTML, so its tags render as formatting.
        view.getDescriptionView().setText(Html.fromHtml(coupon.getDescr()));
        ImageView bannerImageView = view.getBannerImageView();
        // The banner shows the same product image as the avatar loaded above, and it loads even
        // when QR encoding has failed.
        ImageLoader.load(bannerImageView.getContext(), coupon.getUseProductImage(), bannerImageView);

        view.getProductNameView().setText(coupon.getUseProductName());
        view.getPriceView().setText(String.format(UIHelper.getString(R.string.format_amount), coupon.getUseProductFinalPrice()));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {
    }
}
