/*
 * Hosts the profile fragment, passes the "isEdit" and "userId" intent extras into it, and creates
 * the presenter for it. Activity results and permission results are forwarded to the fragment,
 * because the fragment issues its camera, album and permission requests against this activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 说明：修改个人信息
 */

public class ProfileModifyActivity extends BaseActivity {
    private ProfileModifyFragment profileFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persional_info;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.user_modify).show();
        boolean editMode = getIntent().getBooleanExtra("isEdit", false);
        String userId = getIntent().getStringExtra("userId");
        // A fragment already in the container is reused instead of being built again from the
        // extras.
        profileFragment = (ProfileModifyFragment) findFragment(R.id.sub_profileFT);
        if (profileFragment == null) {
            profileFragment = ProfileModifyFragment.newInstance(editMode, userId);
        }
        replaceFragment(R.id.sub_profileFT, profileFragment);
        // The instance is not stored here; the fragment receives its presenter through onResult.
        new ProfileModifyPresenterImpl(profileFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        profileFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        profileFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
