/*
 * Acts on the choice made in the share dialog, using the title, share URL, image URL, description
 * and counter id fixed when the dialog was built. Positions 0 to 2 share the counter's web page as
 * a link, a QR code or a poster; 3 loads the image as a bitmap and shares through
 * MpShareBitmapTarget; 4 and 5 build a QR code and a poster for the getURL_MP address of the
 * counter id.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

class ShareChoiceCallback implements MaterialDialog.ListCallback {
    final ShareDialogOnNext owner;
    final String title;
    final String shareUrl;
    final String imageUrl;
    final String description;
    final String favId;

    ShareChoiceCallback(ShareDialogOnNext owner, String title, String shareUrl, String imageUrl, String description, String favId) {
        this.owner = owner;
        this.title = title;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.description = description;
        this.favId = favId;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Positions must follow the item order of the dialog's string array; a position past 5
        // does nothing.
        switch (which) {
            case 0:
                UserModel.UserBean userBean;
                // A failure reading the signed-in user is logged and treated as no user, so the
                // second title falls back to the counter name.
                try {
                    userBean = SKApplication.getUserModel().getUser();
                } catch (Exception ex) {
                    LogUtils.e("Exception:%s", ex);
                    userBean = null;
                }
                String title = this.title;
                if (userBean != null) {
                    title = "掌柜" + userBean.getName();
                }
                // The local title shadows the field: this.title, the counter name, goes first and
                // the local one, "掌柜" plus the user name, second.
                ShareUtil.Companion.getInstance().shareMain(owner.activity, ShareUtil.Companion.getTYPE_WEB(), this.title, title, shareUrl, imageUrl, null, null);
                break;
            case 1:
                CommonsUtils.createQrCode(owner.activity, true, this.title, shareUrl, imageUrl, false, 3);
                break;
            case 2:
                //生成海报
                List<String> posters = new ArrayList<String>();
                // The poster gets a one-item list holding just the image URL, passed as a JSON
                // string.
                posters.add(imageUrl);
                PosterActivity.start(owner.activity, -1, JSON.toJSONString(posters), description, shareUrl, imageUrl);
                break;
            case 3:
                ImageLoader.getBitmap(owner.activity, imageUrl, new MpShareBitmapTarget(this));
                break;
            case 4:
                // In the image slot the literal "MP" is passed instead of the image URL.
                CommonsUtils.createQrCode(owner.activity, true, this.title, HtmlUrlUtils.getURL_MP(favId), "MP", false, 3);
                break;
            case 5:
                List<String> mp_posters = new ArrayList<String>();
                mp_posters.add(imageUrl);
                PosterActivity.start(owner.activity, -1, JSON.toJSONString(mp_posters), description, HtmlUrlUtils.getURL_MP(favId), "MP");
                break;
        }
    }
}
