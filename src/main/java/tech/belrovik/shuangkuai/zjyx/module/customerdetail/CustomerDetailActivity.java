/*
 * Hosts the customer detail screen for the id passed as KEY_CUSTOMER_ID: initView sets up the
 * toolbar, places a CustomerDetailFragment in fl_content and builds its presenter, which also
 * becomes the toolbar's title click listener. finish runs CommonsUtils.clearPageAndData before the
 * normal finish.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class CustomerDetailActivity extends BaseActivity {

    @Override
    public void finish() {
        CommonsUtils.clearPageAndData();
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_customer_detail;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.customer_detail).setMenuText(getString(R.string.icon_chat), "fonts/iconfonts.ttf").show();
        String customerId = getIntent().getStringExtra("KEY_CUSTOMER_ID");
        // With no id the screen keeps only the toolbar; no fragment or presenter is created.
        if(TextUtils.isEmpty(customerId)) {
            return;
        }
        final int contentId = R.id.fl_content;
        CustomerDetailFragment fragment = (CustomerDetailFragment) findFragment(contentId);
        if(fragment == null) {
            fragment = CustomerDetailFragment.newInstance(customerId);
        }
        replaceFragment(contentId, fragment);
        CustomerDetailPresenterImpl presenter = new CustomerDetailPresenterImpl(fragment);
        toolBar.setTitleClickListener(presenter);
    }
}
