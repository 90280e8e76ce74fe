/*
 * Click handler for the fragment's popup menu that reloads the page, opens the cart or builds a QR
 * code for the current page, and then closes the popup.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.view.View;

import java.net.URLDecoder;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class ShareMenuItemClick implements CommonAdapter.OnItemClickListener {
    final WebCompatibilityFragment fragment;
    final String encodedUrl;

    ShareMenuItemClick(WebCompatibilityFragment fragment, String encodedUrl) {
        this.fragment = fragment;
        this.encodedUrl = encodedUrl;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        switch (position) {
            case 0://刷新
                fragment.webView.reload();
                break;
            case 1:
                fragment.presenter.onCartClicked();
                break;
            case 2:
                break;
            case 3://生成二维码
                // The QR code uses the page title, the presenter's URL and the percent-decoded
                // encodedUrl. The true and 0 arguments pass straight through to createQrCode.
                CommonsUtils.createQrCode(
                        fragment.activity, fragment.webView.getTitle(), fragment.presenter.getUrl(), URLDecoder.decode(encodedUrl), true, 0);
                break;
        }
        // The popup is dismissed after every click, whatever the position.
        fragment.popupWindow.dismiss();
    }
}
