/*
 * Hosts the mini program code screen. initView sets up a toolbar with a share menu, attaches a
 * MiniProgramFragment and binds a presenter to it. shareQrcode shares the code image, either from
 * a per-company local file or from a network address.
 */
package tech.belrovik.shuangkuai.zjyx.module.miniprogram;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

/**
 * 展示并分享小程序码的页面
 */
public class MiniProgramActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 2131492964;
    }

    @Override
    protected void initView() {
        toolBar.setBackgroundRes(R.color.colorAccent)
                .setTitleRes(R.string.menu_share)
                .setMenuIcon(R.drawable.ic_share_white_24dp)
                .setTitleClickListener(new MenuClickListener(this))
                .show();

        // A fragment already in the container is reused, so after recreation the new presenter is
        // bound to it rather than to a fresh instance.
        MiniProgramFragment programFragment = (MiniProgramFragment) findFragment(2131297436);
        if (programFragment == null){
            programFragment = MiniProgramFragment.newInstance();
        }
        replaceFragment(2131297436, programFragment);
        // The presenter constructor hands itself to the fragment through onResult, so no reference
        // is kept here.
        new MiniProgramPresenterImpl(programFragment);
    }

    final void shareQrcode(){
        // This is the same path the presenter caches to. Once a load has been saved, the local
        // copy is shared; until then the network address is passed instead.
        File file = new File(FilesPath.USER_DIR, SKApplication.getUserModel().getUser().getCompanyId() +"_mp_qrcode.jpg");
        if (file.exists()){
            ShareUtil.Companion.getInstance().shareMain(this, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), "小程序码", null, null, null, file.getAbsolutePath(), null);
        }else {
            ShareUtil.Companion.getInstance().shareMain(this, ShareUtil.Companion.getTYPE_NETWORK_IMAGE(), "小程序码", null, null, FilesPath.getMpQrcodeRootpath(), null, null);
        }
    }
}
