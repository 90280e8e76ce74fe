/*
 * Opens a mission detail using the mission_detail_id intent extra. A delete-icon menu is offered
 * only when the user_id extra equals the logged-in user. The activity then attaches a
 * MissionDetailFragment and binds a presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class MissionDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 2131492966;
    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra("mission_detail_id");
        String userId = getIntent().getStringExtra("user_id");
        if (!TextUtils.isEmpty(userId) && SKApplication.getUserModel().getUser().getUserid().equals(userId)){
            toolBar.setTitleRes(R.string.mission_detail)
                    .setBackgroundRes(R.color.colorAccent)
                    .setMenuText(UIHelper.getString(R.string.ic_delete), "fonts/iconfonts.ttf")
                    .setTitleClickListener(new EditMenuClickListener(this))
                    .show();
        }else {
            toolBar.setTitleRes(R.string.mission_detail)
                    .setBackgroundRes(R.color.colorAccent)
                    .show();
        }
        // The toolbar is already set up by this point. A missing id shows a toast and closes the
        // screen without adding a fragment.
        if (TextUtils.isEmpty(id)){
            UIHelper.showToast("该任务详情已丢失");
            super.finish();
            return;
        }

        // A fragment already in the container is kept, so its original arguments survive
        // recreation; the presenter is bound anew either way.
        MissionDetailFragment missionDetailFragment = (MissionDetailFragment) findFragment(2131297467);
        if (missionDetailFragment == null){
            missionDetailFragment = MissionDetailFragment.newInstance(id);
        }
        replaceFragment(2131297467, missionDetailFragment);
        new MissionDetailPresenterImpl(missionDetailFragment);
    }
}
