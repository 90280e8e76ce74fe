/*
 * Hosts the admin order detail screen. start passes the order number as the ORDER_SN extra, and
 * initView attaches the detail fragment and a presenter built around it. Activity results and
 * permission results are passed on to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class AdminOrderDetailActivity extends BaseActivity {

    private AdminOrderDetailFragment fragment;

    /**
     * Callers pass the order number here. With an empty or missing number, initView leaves the
     * screen with its title and no content.
     */
    public static void start(Context context, String orderSn) {
        Intent intent = new Intent(context, AdminOrderDetailActivity.class);
        intent.putExtra("ORDER_SN", orderSn);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.order_detail).show();

        String orderSn = getIntent().getStringExtra("ORDER_SN");
        if (TextUtils.isEmpty(orderSn)) {
            return;
        }
        // A fragment already returned by findFragment is reused, and a new one is made only when
        // none is found.
        fragment = (AdminOrderDetailFragment) findFragment(R.id.content);
        if (fragment == null) {
            fragment = AdminOrderDetailFragment.newInstance(orderSn);
        }
        replaceFragment(R.id.content, fragment);

        new AdminOrderDetailPresenter2(fragment);  // presenter will associate itself with view
    }

    @Override
    protected int getLayoutId() {
        return R.layout.admin_order_detail_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Edit screens are started from this activity with request codes, so their results arrive
        // here and go to the fragment, which turns each one into a presenter save.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarded so the fragment can place the supplier call once permission request 1 is
        // granted.
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
