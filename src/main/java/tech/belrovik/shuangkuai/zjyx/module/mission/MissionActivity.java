package tech.belrovik.shuangkuai.zjyx.module.mission;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class MissionActivity extends BaseActivity {

    @Override
    protected void init() {
        mToolBar.setTitle(R.string.mission_cooperative)
                .setNavigationColor(R.color.abs_white)
                .setMenuText(UIHelper.getString(R.string.icon_add), "fonts/iconfonts.ttf")
                .setOnMenuListener(new CommonToolBar.OnMenuListener() {
                    @Override
                    public void onMenuClick(View view) {
                        UIHelper.showToast("add");
                    }
                }).showToolBar();

        // Reuse the fragment already in the container, if there is one, so a recreated activity
        // does not stack a second instance; a new one is built only when none is found.
        MissionFragment missionFragment = (MissionFragment) getFragment(R.id.mission_content_flt);
        if (missionFragment == null) {
            missionFragment = MissionFragment.newInstance();
        }
        commitFragment(R.id.mission_content_flt, missionFragment);
        // The constructor hands itself to the fragment through setPresenter, so the fragment is
        // what keeps this presenter.
        new MissionPresenter(missionFragment);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mission;
    }

}
