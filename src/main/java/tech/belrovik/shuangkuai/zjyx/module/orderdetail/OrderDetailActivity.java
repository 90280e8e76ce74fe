/*
 * Hosts the order detail screen. initView sets up the toolbar, reuses the fragment already in the
 * container or creates a new one, and makes a new presenter for that fragment the toolbar's title
 * click listener. Activity results and permission results are passed on to the fragment, and
 * finishing clears shared page data before the activity closes.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.content.Intent;
import android.support.annotation.NonNull;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class OrderDetailActivity extends BaseActivity {

    private OrderDetailFragment fragment;

    @Override
    public void finish() {
        CommonsUtils.clearPageAndData();
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return 2131492973;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(2131689952)
                .setMenuText(getString(2131689775), "fonts/iconfonts.ttf")
                .show();
        // Looking the fragment up first means a fragment restored with the activity is reused
        // rather than a second one being created.
        fragment = (OrderDetailFragment) findFragment(R.id.fragment);
        if (fragment == null) {
            fragment = OrderDetailFragment.newInstance();
        }
        replaceFragment(R.id.fragment, fragment);
        OrderDetailPresenterImpl presenter = new OrderDetailPresenterImpl(fragment);
        toolBar.setTitleClickListener(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
