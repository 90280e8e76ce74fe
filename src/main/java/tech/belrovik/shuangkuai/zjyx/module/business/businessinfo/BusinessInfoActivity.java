/*
 * Hosts the business detail screen. It reads the json and levelSecond extras, reuses or builds the
 * detail fragment, and then creates a presenter that registers itself with that fragment through
 * onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businessinfo;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class BusinessInfoActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.business_info).show();

        String json = getIntent().getStringExtra("json");
        // levelSecond defaults to true when the extra is absent, which selects the read-only
        // layout in the fragment.
        boolean levelSecond = getIntent().getBooleanExtra("levelSecond", true);

        if (TextUtils.isEmpty(json))
            finish();

        BusinessInfoFragment fragment = (BusinessInfoFragment) findFragment(R.id.fragment);
        if (fragment == null) {
            fragment = BusinessInfoFragment.newInstance(json, levelSecond);
        }
        replaceFragment(R.id.fragment, fragment);
        new BusinessInfoPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }
}
