/*
 * Hosts BindBankcardFragment under the bind-bankcard title and pairs it with a
 * BindBankcardPresenter. A fragment already in bankcard_content is reused, and the new presenter
 * sets itself on the fragment through onResult in its constructor.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class BindBankcardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bankcard;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.bindBankcard).show();

        BindBankcardFragment fragment = (BindBankcardFragment) findFragment(R.id.bankcard_content);
        if (fragment == null) {
            fragment = BindBankcardFragment.newInstance();
        }
        replaceFragment(R.id.bankcard_content, fragment);

        new BindBankcardPresenter(fragment);
    }


}
