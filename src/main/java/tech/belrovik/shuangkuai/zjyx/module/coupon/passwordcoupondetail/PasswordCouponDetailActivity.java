/*
 * Hosts the coupon detail fragment under a titled toolbar and passes it the coupon JSON that start
 * placed in the intent extra "json".
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupondetail;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class PasswordCouponDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_password_detail;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("口令优惠详情").show();

        PasswordCouponDetailFragment passwordCouponFragment = (PasswordCouponDetailFragment) findFragment(R.id.detail_main_content);
        // An existing fragment found in the container keeps its own arguments; only a new fragment
        // is built from the intent's JSON.
        if (passwordCouponFragment == null) {
            passwordCouponFragment = PasswordCouponDetailFragment.newInstance(getIntent().getStringExtra("json"));
        }
        replaceFragment(R.id.detail_main_content, passwordCouponFragment);
        // A new presenter registers itself on the fragment, whether the fragment was reused or
        // newly built.
        new PasswordCouponDetailPresenterImpl(passwordCouponFragment);
    }

    public static void start(Context context, String json) {
        Intent intent = new Intent(context, PasswordCouponDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }
}
