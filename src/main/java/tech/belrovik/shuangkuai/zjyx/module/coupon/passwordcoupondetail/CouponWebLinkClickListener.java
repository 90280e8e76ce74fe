/*
 * Opens the coupon's product URL through CommonsUtils.toWeb with "&mobile=1" appended when the QR
 * container is tapped; the URL already carries the eventToken parameter added by the detail
 * presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupondetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class CouponWebLinkClickListener implements View.OnClickListener {
    final PasswordCouponDetailPresenterImpl presenter;
    final String url;

    CouponWebLinkClickListener(PasswordCouponDetailPresenterImpl presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        CommonsUtils.toWeb(v.getContext(), url + "&mobile=1");
    }
}
