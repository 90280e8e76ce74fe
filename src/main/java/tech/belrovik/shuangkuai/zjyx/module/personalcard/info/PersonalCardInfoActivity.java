/*
 * Hosts the display-settings fragment under a toolbar and wires it to a new presenter. Leaving by
 * the back key or by the toolbar text returns RESULT_OK with the intent that started the activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import android.view.KeyEvent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 名片信息页面
 *
 */

public class PersonalCardInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.pca_activity_show_info;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("显示信息")
                .setNavigationTextClickListener(new ToolbarBackListener(PersonalCardInfoActivity.this))
                .show();
        // 加载页面
        PersonalCardInfoFragment infoFragment = (PersonalCardInfoFragment) findFragment(R.id.pca_show_info_fragment_container);
        // A fragment already in the container is reused, so a recreated activity does not add a
        // second instance.
        if (infoFragment == null) {
            infoFragment = PersonalCardInfoFragment.newInstance();
        }
        replaceFragment(R.id.pca_show_info_fragment_container, infoFragment);
        // The presenter registers itself with the fragment in its constructor, so the new instance
        // does not need to be kept.
        new PersonalCardInfoPresenterImpl(infoFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same result as the toolbar listener sets, so the caller sees one outcome either way.
            setResult(RESULT_OK, getIntent());
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
