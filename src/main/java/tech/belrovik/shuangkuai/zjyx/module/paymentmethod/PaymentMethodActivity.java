/*
 * Hosts the payment method list. initView reuses the fragment already in content_frame or creates
 * one, puts it in place, and then builds a PaymentPresenterImpl whose constructor hands itself to
 * that fragment through onResult. Activity results are passed on to the fragment, which reads the
 * Ping++ outcomes.
 */
package tech.belrovik.shuangkuai.zjyx.module.paymentmethod;

import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 第三方支付列表页面
 */

public class PaymentMethodActivity extends BaseActivity {

    private PaymentMethodFragment paymentFragment;

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.payment_method_title).show();

        paymentFragment = (PaymentMethodFragment) findFragment(R.id.content_frame);
        if (paymentFragment == null) {
            paymentFragment = PaymentMethodFragment.newInstance();
        }
        replaceFragment(R.id.content_frame, paymentFragment);

        // Presenter 在构造时把自己交给界面
        new PaymentPresenterImpl(paymentFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded explicitly so that payment results started from this screen reach the
        // fragment's handler.
        paymentFragment.onActivityResult(requestCode, resultCode, data);
    }
}
