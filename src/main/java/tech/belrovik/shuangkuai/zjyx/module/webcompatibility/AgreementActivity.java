/*
 * Shows the agreement text of the buy model held in ConfirmDataHolder inside a WebView, with a
 * capture action wired to AgreementCaptureListener. The holder's buy model must be set before this
 * screen opens, as WebJsBridge.queryOrderStatus does.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.os.Build;
import android.webkit.WebView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class AgreementActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        // Whole-document drawing is enabled here, before the layout inflates, because the WebView
        // API only honours this call if it is made before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        return 2131492897;
    }

    WebView webView;

    @Override
    protected void initView() {
        toolBar.setTitle("服务协议").show();
        webView = getView(R.id.wv);
        UIHelper.initWebViewEasy(webView);
        String agreement = ConfirmDataHolder.getInstance().getBuyModel().getAgreement();
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Wraps the agreement HTML with a script that does four things: caps div, p, img and span
        // widths at 100%, stretches images to full width, allows normal wrapping and sets the font
        // size to 1.2em.
        webView.loadDataWithBaseURL(null, "<html><body>" + agreement + "</body><script>var eles=window.document.querySelectorAll('div,p,img,span');for(var i=0;i<eles.length;i++){var el=eles[i];el.style.maxWidth='100%';if(el.nodeName==='IMG'){el.style.width='100%';};el.style['white-space']='normal';el.style.fontSize='1.2em';}</script></html>", "text/html", "UTF-8", null);
        getView(R.id.tv_capture).setOnClickListener(new AgreementCaptureListener(this));
    }
}
