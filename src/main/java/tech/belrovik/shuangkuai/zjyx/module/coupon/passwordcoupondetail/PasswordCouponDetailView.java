/*
 * Exposes the detail screen's widgets by role so that the presenter can set text, images and click
 * listeners on them directly; the inherited onResult receives the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupondetail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface PasswordCouponDetailView extends ResultCallback<PasswordCouponDetailPresenter> {
    TextView getNameView();

    TextView getDescriptionView();

    ImageView getBannerImageView();

    TextView getLimitView();

    TextView getCipherView();

    LinearLayout getQrContainer();

    TextView getPriceView();

    TextView getProductNameView();

    ImageView getProductImageView();

    ImageView getQrImageView();

    TextView getValidityView();
}
