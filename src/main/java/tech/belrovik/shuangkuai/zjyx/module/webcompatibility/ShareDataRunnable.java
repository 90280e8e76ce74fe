/*
 * Runnable started from the JS bridge that decodes a share parameter, parses it with fastjson into
 * a ShareBean and starts the matching share flow. An empty shareType opens the full bottom share
 * dialog, handled by ShareAdapterListener. The values url, qrcode and poster start a link sheet, a
 * QR code or a poster directly.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Objects;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.ShareBean;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterActivity;
import tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2.PosterProductActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

@SuppressWarnings("all")
class ShareDataRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge holder;
    final String itemId;

    ShareDataRunnable(WebCompatibilityFragment.JsBridge holder, String itemId) {
        this.holder = holder;
        this.itemId = itemId;
    }

    @Override
    public void run() {
        String shareData = holder.fragment.decodeParam(itemId);
        // The decoded text must be valid ShareBean JSON. A null result makes the getters below
        // throw.
        ShareBean bean = JSON.parseObject(shareData, ShareBean.class);
        String url = bean.getUrl();
        final String name = bean.getName();
        final List imageList = bean.getImageList();
        String shareType = bean.getShareType();
        String productType = bean.getProductType();
        String shareTitle = bean.getShareTitle();
        if (TextUtils.isEmpty(shareType)) {
            // The description depends on productType. xiaobai uses the URL itself.
            // cooperationProduct uses shareTitle, or a fixed slogan when that is empty. Anything
            // else builds a price line, for example a finalPrice of 99 gives 只需99元赶紧抢购吧！.
            String desc = Objects.equals("xiaobai",productType) ? url
                    : Objects.equals("cooperationProduct", productType)
                    ? TextUtils.isEmpty(shareTitle) ? "购5G手机，到星海商城" : shareTitle
                    : "只需" + bean.getFinalPrice() + "元赶紧抢购吧！";
            UIHelper.shareDialog(holder.fragment.activity, R.array.bottom_share_full, name, desc,
                    url, (String) imageList.get(0), new ShareAdapterListener(this, bean, imageList, productType, shareData));
        } else {
            // A shareType other than the three cases does nothing.
            switch (shareType) {
                case "url":
                    // Item 0 shares the link and item 1 copies a short link.
                    // ShareLinkSheetCallback relies on this order.
                    new MaterialDialog.Builder(holder.fragment.activity)
                            .items("分享链接", "复制短链")
                            .itemsCallback(new ShareLinkSheetCallback(this, name, url, imageList))
                            .show();
                    break;
                case "qrcode":
                    CommonsUtils.createQrCode(holder.fragment.activity, name, url, (String) imageList.get(0));
                    break;
                case "poster":
                    // Only xiaobai gets the product poster here. Other types, including product,
                    // use the generic poster with the user's portrait.
                    if (Objects.equals("xiaobai", productType)) {
                        PosterProductActivity.start(holder.fragment.activity, shareData);
                    } else {
                        PosterActivity.start(holder.fragment.activity, -1, JSON.toJSONString(imageList), name, url, SKApplication.getUserModel().getUser().getPortrait());
                    }
                    break;
            }
        }
    }
}
