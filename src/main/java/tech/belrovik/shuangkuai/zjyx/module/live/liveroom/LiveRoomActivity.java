/*
 * Hosts the live-room screen for one salesperson. launch passes the id as the "salesId" extra.
 * initView reuses the fragment already in the container or creates one with that id, then builds
 * the presenter, which wires itself to the fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveroom;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class LiveRoomActivity extends BaseActivity {

    /**
     * The extra key must match the one initView reads back.
     */
    public static void launch(Context context, String salesId) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("salesId", salesId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return 2131492954;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(2131689810).show();
        LiveRoomFragment fragment = (LiveRoomFragment) findFragment(2131297989);
        if (fragment == null) {
            fragment = LiveRoomFragment.newInstance(getIntent().getStringExtra("salesId"));
        }
        replaceFragment(2131297989, fragment);
        new LiveRoomPresenterImpl(fragment);
    }
}
