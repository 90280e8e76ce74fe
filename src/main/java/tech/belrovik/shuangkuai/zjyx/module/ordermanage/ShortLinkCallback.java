/*
 * Receives the generated short link for the upload page and shows it in a dialog whose button
 * copies it to the clipboard.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

/**
 * 短网址回调
 */

class ShortLinkCallback implements ShortLinkUtils.OnGenListener {

    final UploadLinkToolbarListener owner;

    ShortLinkCallback(UploadLinkToolbarListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String url) {
        // The dialog is built on the activity reached through the toolbar listener, and %1$s takes
        // the url.
        new MaterialDialog.Builder(owner.activity)
                .content(String.format("团购单仅限在PC端上传，网址如下：\n%1$s", url))
                .positiveText("复制网址")
                .positiveColorRes(R.color.colorAccent)
                .onPositive(new CopyUrlClickListener(this, url))
                .show();
    }

    @Override
    public void onError() {

    }
}
