/*
 * Hosts one of four promotion lists picked by the "type" extra: 0 seckill, 1 event invitation, 2
 * group buy, 3 award. initView reads the extras and titles the toolbar from "titleId". It then
 * puts the chosen fragment, built with newInstance(true) and marked user-visible, into
 * R.id.content, and only after that builds a presenter from the fragment. The presenter object is
 * not kept here. Any other type, including the -1 default, leaves the content area empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudextension;

import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.module.award.AwardFragment;
import tech.belrovik.shuangkuai.zjyx.module.award.AwardPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.eventinvitation.EventInvitationFragment;
import tech.belrovik.shuangkuai.zjyx.module.eventinvitation.EventInvitationPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.groupbuy.GroupBuyFragment;
import tech.belrovik.shuangkuai.zjyx.module.groupbuy.GroupBuyPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.seckill.SecKillFragment;
import tech.belrovik.shuangkuai.zjyx.module.seckill.SecKillPresenterImpl;

public class CloudExtensionActivity extends BaseActivity {
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without an intent, neither the title nor a fragment is set up.
        if (intent == null) {
            return;
        }

        int titleId = intent.getIntExtra("titleId", -1);
        int type = intent.getIntExtra("type", -1);
        toolBar.setTitleRes(titleId).show();
        if (type == 0) {
            SecKillFragment secKillFragment = SecKillFragment.newInstance(true);
            // The visible hint is set before the fragment is added, so it is treated as on screen
            // from the start.
            secKillFragment.setUserVisibleHint(true);
            replaceFragment(R.id.content, secKillFragment);
            new SecKillPresenterImpl(secKillFragment);
        } else if (type == 1) {
            EventInvitationFragment eventInvitationFragment = EventInvitationFragment.newInstance(true);
            eventInvitationFragment.setUserVisibleHint(true);
            replaceFragment(R.id.content, eventInvitationFragment);
            new EventInvitationPresenterImpl(eventInvitationFragment);
        } else if (type == 2) {
            GroupBuyFragment groupBuyFragment = GroupBuyFragment.newInstance(true);
            groupBuyFragment.setUserVisibleHint(true);
            replaceFragment(R.id.content, groupBuyFragment);
            new GroupBuyPresenterImpl(groupBuyFragment);
        } else if (type == 3) {
            AwardFragment awardFragment = AwardFragment.newInstance(true);
            awardFragment.setUserVisibleHint(true);
            replaceFragment(R.id.content, awardFragment);
            new AwardPresenterImpl(awardFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_extension;
    }
}
