/*
 * Shows the counter screen by placing a CounterFragment in the content container, reusing one
 * already there, and creating a CounterPresenterImpl that hands itself to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.counter;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CounterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_content;
    }

    @Override
    protected void initView() {
        CounterFragment fragment = (CounterFragment) findFragment(R.id.content);
        if (fragment == null) {
            fragment = CounterFragment.newInstance();
        }

        replaceFragment(R.id.content, fragment);

        new CounterPresenterImpl(fragment);
    }
}
