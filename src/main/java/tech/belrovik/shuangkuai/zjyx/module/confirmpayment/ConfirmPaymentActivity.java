/*
 * Hosts the order confirmation screen. It places a ConfirmPaymentFragment in its container, pairs
 * it with a new presenter, passes activity results through to it, and replaces the back key with
 * an exit confirmation dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 提交订单
 */
public class ConfirmPaymentActivity extends BaseActivity {

    ConfirmPaymentFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("确认下单").setNavigationTextClickListener(new ConfirmToolBarListener(this)).show();
        // After recreation the container may already hold the fragment, so that instance is reused
        // rather than stacking a second one.
        fragment = (ConfirmPaymentFragment) findFragment(R.id.confirm_payment_fragment);
        if (fragment == null)
            fragment = ConfirmPaymentFragment.newInstance();
        replaceFragment(R.id.confirm_payment_fragment, fragment);
        // The presenter is not stored here; it only receives the fragment as its view, so the
        // fragment side must keep whatever reference it needs.
        new ConfirmPaymentPresenterImpl(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for requests started by the fragment arrive at the activity first, so they are
        // forwarded explicitly after the base handling.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after showing the dialog stops the default back handling, so the screen
        // closes only through ExitDialogCallback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void showExitDialog() {
        // ExitDialogCallback is attached to the positive button, and that button shows the
        // cancel_text string.
        new MaterialDialog.Builder(this).content(R.string.string_exit_tip_content).positiveText(R.string.cancel_text).negativeText(R.string.positive_text).onPositive(new ExitDialogCallback(this)).show();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConfirmPaymentActivity.class));
    }

}
