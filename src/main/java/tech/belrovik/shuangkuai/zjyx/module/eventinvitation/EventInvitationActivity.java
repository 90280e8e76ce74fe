/*
 * Opens the event invitation screen with a cloud flag, shows an EventInvitationFragment in the
 * content frame and binds a new presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.eventinvitation;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class EventInvitationActivity extends BaseActivity {

    public static void launch(Context context, boolean isCloud) {
        Intent intent = new Intent(context, EventInvitationActivity.class);
        intent.putExtra("isCloud", isCloud);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_invitation;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("活动邀请").show();
        // A fragment already held for the content frame is reused, and a new one is built from the
        // launch extra only when none is found.
        EventInvitationFragment fragment = findFragment(R.id.content_frame);
        if (fragment == null) {
            fragment = EventInvitationFragment.newInstance(getIntent().getBooleanExtra("isCloud", false));
        }
        replaceFragment(R.id.content_frame, fragment);

        // The presenter registers itself on the fragment through onResult, which the fragment
        // needs before it can start any load.
        new EventInvitationPresenterImpl(fragment);
    }

}
