/*
 * Hosts WebCompatibilityFragment in a container and attaches a WebJsBridge presenter to it.
 * Toolbar title clicks go to the fragment, and an options menu glyph is shown unless the
 * KEY_WEB_HIDE_OPTIONS extra is true. Activity results and permission results are forwarded to the
 * fragment, and ConfirmPaymentBean is cleared on destroy.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.content.Intent;
import android.support.annotation.NonNull;

import tech.belrovik.shuangkuai.zjyx.R;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmPaymentBean;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class WebCompatibilityActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 2131493017;
    }

    private WebCompatibilityFragment fragment;

    @Override
    protected void initView() {
        boolean hideFav = this.getIntent().getBooleanExtra("KEY_WEB_HIDE_OPTIONS", false);
        this.fragment = (WebCompatibilityFragment) this.findFragment(2131298109);
        // A fragment already found in the container is reused, so it keeps its state when the
        // activity is recreated instead of being built anew.
        if (this.fragment == null) {
            this.fragment = WebCompatibilityFragment.newInstance();
        }

        this.replaceFragment(2131298109, this.fragment);
        this.toolBar.setTitle(UIHelper.getString(R.string.app_name)).hide();
        if (!hideFav) {
            this.toolBar.setMenuText(this.getString(2131689775), "fonts/iconfonts.ttf");
        }

        this.toolBar.setTitleClickListener(this.fragment);
        // The bridge registers itself through view.onResult in its constructor, so nothing here
        // needs to keep a reference to it.
        new WebJsBridge(this.fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConfirmPaymentBean.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Does not call super, so only the fragment handles permission results.
        this.fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
