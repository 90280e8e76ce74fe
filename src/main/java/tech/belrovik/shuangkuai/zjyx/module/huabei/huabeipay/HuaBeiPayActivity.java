/*
 * Hosts the QR payment fragment. It starts from an intent carrying the mode, order id and
 * sub-order JSON, reuses a fragment already in the container when there is one, and attaches a new
 * pay presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class HuaBeiPayActivity extends BaseActivity {

    public static void start(Context context, int mode, String orderId, String json) {
        Intent starter = new Intent(context, HuaBeiPayActivity.class);
        starter.putExtra("mode", mode);
        starter.putExtra("orderId", orderId);
        starter.putExtra("json", json);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        toolBar.setTitle("扫码支付").show();

        // Mode defaults to 1 when the extra is absent. The fragment opens the order detail after
        // the last payment in modes 1 and 2, and in mode 2 always fetches QR codes from the
        // server.
        int mode = getIntent().getIntExtra("mode", 1);
        String orderId = getIntent().getStringExtra("orderId");
        String json = getIntent().getStringExtra("json");
        HuaBeiPayFragment fragment = (HuaBeiPayFragment) findFragment(R.id.fragment);
        // A fragment found in the container keeps its own arguments; only a new one is built from
        // this intent's values.
        if (fragment == null) {
            fragment = HuaBeiPayFragment.newInstance(mode, orderId, json);
        }
        replaceFragment(R.id.fragment, fragment);
        // Built after the fragment exists, because the presenter registers itself through
        // onResult.
        new PayPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huabei_pay;
    }

}
