/*
 * Copies the generated short URL to the clipboard with a success message when the upload-link
 * dialog's positive button is pressed.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 点击“复制网址”监听
 */

class CopyUrlClickListener implements MaterialDialog.SingleButtonCallback {

    final ShortLinkCallback owner;
    final String url;

    CopyUrlClickListener(ShortLinkCallback owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The context is reached through the chain callback, toolbar listener, activity, so each
        // of those links must be set before a click.
        UIHelper.copyText(owner.owner.activity.getApplicationContext(), url, "团购单上传地址复制成功");
    }
}
