package tech.belrovik.shuangkuai.zjyx.module.alipay;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * Alipay account binding activity.
 *
 * <p>The page follows the MVP pattern:
 *
 * <ul>
 *   <li>{@link BindAlipayAccountActivity} hosts the page: it finds or creates the View and attaches
 *       the Presenter to it.
 *   <li>{@link BindAlipayAccountFragment} is the View layer of the whole page.
 *   <li>{@link BindAlipayAccountPresenter} is the Presenter layer.
 * </ul>
 */
public class BindAlipayAccountActivity extends BaseActivity {
  @Override
  protected void initView() {
    toolBar.setTitleRes(R.string.title_profile_alipay).show();
    // A fragment restored after recreation is found here and reused, so no second copy is stacked
    // into the container.
    BindAlipayAccountFragment fragment = (BindAlipayAccountFragment) findFragment(R.id.content);
    if (fragment == null) {
      fragment = BindAlipayAccountFragment.newInstance();
    }
    replaceFragment(R.id.content, fragment);
    // The constructor registers itself through view.onResult, so no reference is kept here; a
    // new presenter is attached on every initView.
    new BindAlipayAccountPresenter(fragment);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_layout_fragment;
  }
}
