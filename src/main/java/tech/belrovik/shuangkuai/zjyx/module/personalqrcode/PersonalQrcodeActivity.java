/*
 * Hosts the personal QR code screen: sets a toolbar with a share icon drawn from an icon font,
 * reuses the fragment already in the container or creates one, installs it, makes it the toolbar's
 * click listener and pairs it with a presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalqrcode;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class PersonalQrcodeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_qrcode;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.app_name).setMenuText(getString(R.string.icon_share), "fonts/iconfonts.ttf").show();
        PersonalQrcodeFragment mFragment = (PersonalQrcodeFragment) findFragment(R.id.f_personal_qrcode);
        if (mFragment == null) {
            mFragment = tech.belrovik.shuangkuai.zjyx.module.personalqrcode.PersonalQrcodeFragment.newInstance();
        }
        replaceFragment(R.id.f_personal_qrcode, mFragment);

        toolBar.setTitleClickListener(mFragment);

        // The constructor registers itself on the fragment through onResult, so no field keeps
        // it.
        new PersonalQrcodePresenterImpl(mFragment);
    }
}
