package tech.belrovik.shuangkuai.zjyx.module.partner;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

/**
 * Acts on the share method picked in the partner invitation dialog. Position 0 shares the
 * invitation web link with a fixed title and text and the current user's portrait. Position 1
 * builds a mini-program code for the invitation. Any other position opens the poster screen. The
 * held health-check callback is used only to reach the fragment's activity.
 */
class PartnerShareDialogCallback implements MaterialDialog.ListCallback {
    final PartnerHealthCheckCallback presenterHolder;

    PartnerShareDialogCallback(PartnerHealthCheckCallback presenterHolder) {
        this.presenterHolder = presenterHolder;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Positions follow the item order of PartnerHealthCheckCallback's dialog, and the poster
        // branch passes the JSON of an empty list, "[]".
        if (position == 0) {
            // 分享链接
            ShareUtil.Companion.getInstance().shareMain(presenterHolder.fragment.activity,
                    ShareUtil.Companion.getTYPE_WEB(),
                    "加入示例优选，带你赚钱带你飞",
                    "加入我的团队，分享商品，轻松赚取丰厚佣金",
                    HtmlUrlUtils.getURL_InvitePartners(),
                    SKApplication.getUserModel().getUser().getPortrait(), null, null);
        } else if (position == 1) {
            // 分享小程序码
            CommonsUtils.createQrCode(presenterHolder.fragment.activity, true, "招募销售员",
                    HtmlUrlUtils.getURL_InvitePartners_MP(),
                    "MP", false, 4);
        } else {
            // 分享海报
            PosterActivity.start(presenterHolder.fragment.activity, 2,
                    JSON.toJSONString(new ArrayList<>()),
                    "加入示例优选，带你赚钱带你飞",
                    HtmlUrlUtils.getURL_InvitePartners_MP(),
                    "MP");
        }
    }
}
