/*
 * Share-dialog listener built by ShareDataRunnable with the parsed ShareBean, its image list, the
 * product type and the raw share JSON. It customizes link and poster sharing for group-buy pages
 * and product types, and passes QR-code and short-link actions to the share and short-link
 * utilities. Group-buy pages are recognized by a URL prefix under the site root plus a non-null
 * group-buy section in the bean.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.ShareBean;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterActivity;
import tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2.PosterProductActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

@SuppressWarnings("all")
class ShareAdapterListener extends ShareUtil.ShareListenerAdapter {
    final ShareDataRunnable owner;
    final ShareBean bean;
    /**
     * Raw List taken from the bean; poster paths serialize it to JSON as a whole.
     */
    final List imageList;
    final String productType;
    /**
     * The undecoded share JSON, passed as-is to the product poster screen.
     */
    final String shareData;

    ShareAdapterListener(ShareDataRunnable owner, ShareBean bean, List imageList, String productType, String shareData) {
        this.owner = owner;
        this.bean = bean;
        this.imageList = imageList;
        this.productType = productType;
        this.shareData = shareData;
    }

    @Override
    public void shareLink(Context context, String title, String desc, String url, String imageUrl) {
        //拼团链接
        if (url.startsWith(HtmlUrlUtils.getURL_Site() + "zjyx/group_buy") && bean.getGroupBuy() != null) {
            // The explicit selection wins, and the fake selection is the fallback when none is
            // set. The chosen spec must not be null, or reading its price throws.
            ShareBean.GroupBuyBean.SpecBean.FakeSelectBean selectBean;
            if (bean.getGroupBuy().getSpec().getSelect() == null) {
                selectBean = bean.getGroupBuy().getSpec().getFakeSelect();
            } else {
                selectBean = bean.getGroupBuy().getSpec().getSelect();
            }
            // The caller's desc is replaced by the share_desc_group string formatted with
            // Locale.CHINA and the group price as text, for example 39.9.
            desc = String.format(Locale.CHINA, owner.holder.fragment.getString(R.string.share_desc_group), String.valueOf(selectBean.getGroupbuyPrice()));
        }
        ShareUtil.Companion.getInstance().shareMain(context, ShareUtil.Companion.getTYPE_WEB(), title, desc, url, imageUrl, null, null);
    }

    @Override
    public void sharePoster(Context context, String title, String url) {
        if (url.startsWith(HtmlUrlUtils.getURL_Site() + "zjyx/group_buy") && bean.getGroupBuy() != null) {
            // The team must be present for any group-buy poster, since getJoinNum is read on it.
            ShareBean.GroupBuyBean.TeamBeanX team = bean.getGroupBuy().getTeam();
            ShareBean.GroupBuyBean.SpecBean.FakeSelectBean selectBean;
            if (bean.getGroupBuy().getSpec().getSelect() == null) {
                selectBean = bean.getGroupBuy().getSpec().getFakeSelect();
            } else {
                selectBean = bean.getGroupBuy().getSpec().getSelect();
            }
            String minLimitNum = String.valueOf(selectBean.getMinLimitNum());
            String groupbuyPrice = String.valueOf(selectBean.getGroupbuyPrice());
            // With no one joined, the poster gets empty avatar, nickname and member count.
            // Otherwise it uses the team head's image and name and the join count as text.
            if (team.getJoinNum() == 0) {
                PosterActivity.startWithGroupBuy(context, -1, JSON.toJSONString(imageList),
                        title, url, "", "", "", minLimitNum, groupbuyPrice);
            }
            else {
                String avatar = team.getTeam().getHeadImage();
                String nickName = team.getTeam().getHeadName();
                String groupNumber = String.valueOf(team.getJoinNum());
                PosterActivity.startWithGroupBuy(context, -1, JSON.toJSONString(imageList),
                        title, url, avatar, nickName, groupNumber, minLimitNum, groupbuyPrice);
            }
        } else if (Objects.equals("product", productType)){
            PosterProductActivity.start(context, shareData);
        }else if (Objects.equals("xiaobai", productType)){
            PosterProductActivity.start(context, shareData);
        } else if (Objects.equals("cooperationProduct", productType)){
            PosterProductActivity.start(context, shareData);
        }else {
            // The generic poster uses the signed-in user's portrait, so a user model must be
            // loaded.
            PosterActivity.start(context, -1, JSON.toJSONString(imageList), title, url,
                    SKApplication.getUserModel().getUser().getPortrait());
        }
    }

    @Override
    public void shareQrCode(Context context, String platForm, String price, String url, String name) {
        // The QR values go to shareMain in its title, description and image slots, with name in
        // the last slot.
        ShareUtil.Companion.getInstance().shareMain(context, ShareUtil.Companion.getTYPE_QRCODE(), platForm, price, null, url, null, name);
    }

    @Override
    public void shareShortLink(Context context, String url) {
        ShortLinkUtils.genShortLinkAndCopy(context, url);
    }
}
