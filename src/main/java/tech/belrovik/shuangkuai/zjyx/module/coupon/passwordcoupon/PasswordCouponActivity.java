package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupon;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class PasswordCouponActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_password;
    }

    @Override
    protected void initView() {
        // Reuse the fragment already in the container so a recreated activity does not create a
        // second one.
        PasswordCouponFragment passwordCouponFragment = (PasswordCouponFragment) findFragment(R.id.main_content);
        if (passwordCouponFragment == null) {
            passwordCouponFragment = PasswordCouponFragment.newInstance();
        }
        replaceFragment(R.id.main_content, passwordCouponFragment);
        // The constructor registers the presenter on the fragment through onResult, and the
        // fragment holds the only reference to it.
        new PasswordCouponPresenterImpl(passwordCouponFragment);
    }
}
