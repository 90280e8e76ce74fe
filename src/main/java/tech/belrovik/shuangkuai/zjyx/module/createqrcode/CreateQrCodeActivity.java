/*
 * Sets up the code preview screen. It reads the code settings from the intent extras, sets the
 * toolbar title and share menu, and places a CreateQrCodeFragment in fl_container. A fragment that
 * is already in the container is reused rather than built again. A CreateQrPresenter is then bound
 * to whichever fragment is shown.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CreateQrCodeActivity extends BaseActivity {

    /**
     * Left package-private so ShareMenuListener can reach the fragment when the menu is tapped.
     */
    CreateQrCodeFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_qrcode;
    }

    @Override
    protected void initView() {

        final Intent intent = getIntent();
        final String key = intent.getStringExtra(CreateQrCodeFragment.ARGUMENT_QR);
        final String name = intent.getStringExtra(CreateQrCodeFragment.ARGUMENT_NAME);
        final String icon = intent.getStringExtra(CreateQrCodeFragment.ARGUMENT_ICON);
        final boolean product = intent.getBooleanExtra(CreateQrCodeFragment.ARGUMENT_PRODUCT, false);
        final boolean share = intent.getBooleanExtra(CreateQrCodeFragment.ARGUMENT_SHARE, false);
        final int des = intent.getIntExtra(CreateQrCodeFragment.ARGUMENT_DES, 0);

        // des 2 and 4 get the mini program code title; any other value, including the
        // missing-extra default 0, gets the QR code title.
        final String title = (des == 2 || des == 4) ? "小程序码预览" : "二维码预览";

        toolBar.setTitle(title).setMenuIcon(R.drawable.ic_share)
                .setTitleClickListener(new ShareMenuListener(this))
                .show();

        fragment = ((CreateQrCodeFragment) findFragment(R.id.fl_container));

        // A fragment already in the container keeps its own saved arguments, so the new extras are
        // not applied to it.
        if (fragment == null) {
            fragment = CreateQrCodeFragment.newInstance(share, name, key, icon, product, des);
        }

        replaceFragment(R.id.fl_container, fragment);

        // The presenter attaches itself through onResult, so no reference is kept here.
        new CreateQrPresenter(fragment);
    }
}
