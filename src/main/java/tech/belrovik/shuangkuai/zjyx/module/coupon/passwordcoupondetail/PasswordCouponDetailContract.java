/*
 * Contract for a password-coupon detail screen. The presenter has a single parse(String) entry
 * point. The view supplies a JSON string and hands out its raw text, image and layout widgets
 * instead of setter methods, so a presenter can write coupon, QR-code and product fields straight
 * into them.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupondetail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface PasswordCouponDetailContract {
    interface Presenter extends BasePresenter {
        void parse(String json);
    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        String getJson();

        TextView getTitleTv();

        TextView getDiscountTv();

        TextView getCodeTv();

        ImageView getQrCodeIv();

        ImageView getQrCodeProductIv();

        TextView getTimeTv();

        TextView getDesTv();

        TextView getQrCodeTv();

        ImageView getProductPicIv();

        TextView getProductNameTv();

        TextView getProductPriceTv();

        LinearLayout getProductLlt();
    }
}
