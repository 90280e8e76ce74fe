/*
 * List callback for the two-item link sheet built in ShareDataRunnable. It maps the first item to
 * a web share and any other to copying a short link of the same URL.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

class ShareLinkSheetCallback implements MaterialDialog.ListCallback {
    final ShareDataRunnable owner;
    final String name;
    final String url;
    final List imageList;

    ShareLinkSheetCallback(ShareDataRunnable owner, String name, String url, List imageList) {
        this.owner = owner;
        this.name = name;
        this.url = url;
        this.imageList = imageList;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (position == 0) {
            // The URL is passed both as the description and as the link. The first image is the
            // thumbnail, so the list must not be empty.
            ShareUtil.Companion.getInstance().shareMain(
                    owner.holder.fragment.activity, ShareUtil.Companion.getTYPE_WEB(), name, url, url, (String) imageList.get(0), null, null);
        } else {
            // Every position other than 0 lands here.
            ShortLinkUtils.genShortLinkAndCopy(owner.holder.fragment.activity, url);
        }
    }
}
