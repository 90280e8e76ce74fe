/*
 * Sets up the cooperative-mission screen: a toolbar with a title, a white navigation tint and an
 * icon-font menu entry whose click only shows a toast, then the list fragment in its container and
 * a presenter bound to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.mission;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class MissionActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.mission_cooperative)
                .setNavigationTint(R.color.abs_white)
                .setMenuText(UIHelper.getString(R.string.icon_add), "fonts/iconfonts.ttf")
                .setMenuTextClickListener(new CommonToolBar.MenuTextClickListener() {
                    @Override
                    public void onMenuTextClick(View view) {
                        UIHelper.showToast("add");
                    }
                }).show();

        // Looks up whatever fragment already occupies the container and creates a new one only
        // when none is found.
        MissionFragment missionFragment = (MissionFragment) findFragment(R.id.mission_content_flt);
        if (missionFragment == null) {
            missionFragment = MissionFragment.newInstance();
        }
        replaceFragment(R.id.mission_content_flt, missionFragment);
        // The presenter registers itself on the fragment through setPresenter in its constructor,
        // so no reference to it is kept here.
        new MissionPresenter(missionFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission;
    }

}
