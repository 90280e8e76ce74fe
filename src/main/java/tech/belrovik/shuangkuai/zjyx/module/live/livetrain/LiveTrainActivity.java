/*
 * Hosts the live training room. The room arrives as a JSON string, is parsed into a
 * LiveRoomModel.ResultBean, and supplies the toolbar title and the fragment's arguments. The
 * fragment already in container 2131297995 is reused if there is one, otherwise one is built from
 * the room fields; a LiveRecordPresenter is then created around it. Activity results are forwarded
 * to the fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;

public class LiveTrainActivity extends BaseActivity {
    private LiveTrainFragment fragment;
    LiveRoomModel.ResultBean room;

    @Override
    protected void initView() {
        String json = this.getIntent().getStringExtra("json");
        this.room = JSON.parseObject(json, LiveRoomModel.ResultBean.class);
        this.toolBar.setTitle(this.room.getTitle()).setMenuIcon(2131230968).setTitleClickListener(new ShareMenuClickListener(this)).show();
        // Looking up the existing fragment first means that after recreation the restored instance
        // is kept instead of being replaced by a new one.
        this.fragment = (LiveTrainFragment) this.findFragment(2131297995);
        if (this.fragment == null) {
            this.fragment = LiveTrainFragment.newInstance(this.room.getId(), this.room.getTitle(), this.room.getStatus(), this.room.getSalesName(), this.room.getSalesId(), this.room.getRoomImage(), this.room.getClicks());
        }

        this.replaceFragment(2131297995, this.fragment);
        // The presenter is not kept in a field here; a new one is created with the fragment on
        // every initView.
        new LiveRecordPresenter(this.fragment);
    }

    @Override
    protected int getLayoutId() {
        return 2131492957;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded explicitly so that the fragment sees the results of activities launched
        // through this activity.
        this.fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context, String json) {
        Intent intent = new Intent(context, LiveTrainActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }
}
