/*
 * Toolbar text-menu callback that asks for a short link to the group-buy order upload page. The
 * result goes to ShortLinkCallback, which holds this listener so it can reach the activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

/**
 * 点击“复制链接”监听
 */

class UploadLinkToolbarListener implements CommonToolBar.MenuTextClickListener {

    final OrderManageActivity activity;

    UploadLinkToolbarListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    // 获取短连接
    @Override
    public void onMenuTextClick(View v) {
        ShortLinkUtils.genShortLink(activity, HtmlUrlUtils.getURL_GroupBuy_Order_Upload(), new ShortLinkCallback(this));
    }
}
