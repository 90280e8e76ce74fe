/*
 * Hosts the partner detail fragment under a titled toolbar and wires a presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerdetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class PartnerDetailActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.module_partner_detail).show();

        PartnerDetailFragment fragment = (PartnerDetailFragment) findFragment(R.id.partner_detail_container);
        if (fragment == null) fragment = PartnerDetailFragment.newInstance();
        replaceFragment(R.id.partner_detail_container, fragment);
        // The presenter hands itself to the fragment through onResult, which the fragment needs
        // before its onResume calls presenter.onStart.
        new PartnerDetailPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_detail;
    }
}
