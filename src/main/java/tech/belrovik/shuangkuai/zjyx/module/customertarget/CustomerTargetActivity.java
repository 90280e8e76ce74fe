package tech.belrovik.shuangkuai.zjyx.module.customertarget;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CustomerTargetActivity extends BaseActivity {
  @Override protected int getLayoutId() {
    return R.layout.activity_customer_target;
  }

  @Override protected void initView() {
    toolBar.setTitleRes(R.string.action_customer_target)
        .setMenuText(getString(R.string.ic_add), "fonts/iconfonts.ttf")
        .show();
    // Reuse a fragment already in the content container if one is found; only otherwise build a
    // new one.
    CustomerTargetFragment fragment = (CustomerTargetFragment) findFragment(R.id.content);
    if (fragment == null) {
      fragment = CustomerTargetFragment.newInstance();
    }
    replaceFragment(R.id.content, fragment);
    // The presenter's constructor hands itself to the fragment through onResult, and the
    // fragment's initViews calls presenter.onStart, so this must exist by then.
    CustomerTargetPresenterImpl presenter = new CustomerTargetPresenterImpl(fragment);

    toolBar.setTitleClickListener(presenter);
  }
}
