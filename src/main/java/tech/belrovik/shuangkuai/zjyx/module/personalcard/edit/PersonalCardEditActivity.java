/*
 * Hosts the card editing screen. It sets up a toolbar whose menu item saves, installs the edit
 * fragment and its presenter, and forwards activity results and permission results to that
 * fragment, which runs the photo picking flow.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import android.content.Intent;
import android.support.annotation.NonNull;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class PersonalCardEditActivity extends BaseActivity {

    PersonalCardEditFragment personalCardEditFragment;

    @Override
    protected int getLayoutId() {
        return 2131492983;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("编辑名片")
                .setMenuTextDefault("保存")
                .setTitleClickListener(new ActivityToolbarListener(this))
                .show();

        // Reuses a fragment already found in the container, and creates a new one only when none
        // is there.
        personalCardEditFragment = (PersonalCardEditFragment) findFragment(2131297731);
        if (personalCardEditFragment == null) {
            personalCardEditFragment = PersonalCardEditFragment.newInstance();
        }
        replaceFragment(2131297731, personalCardEditFragment);
        // The presenter is not kept here; the fragment holds a presenter only after one arrives
        // through onResult.
        new PersonalCardEditPresenter2(personalCardEditFragment);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on initView having set the fragment before any result can arrive.
        personalCardEditFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        personalCardEditFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
