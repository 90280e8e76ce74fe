/*
 * Chrome client for the fragment's WebView that drives the page progress bar and answers HTML
 * file-input requests. It stores the WebView's file callback on the fragment and either shows the
 * fragment's options dialog or launches a system content picker.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FileChooserChromeClient extends WebChromeClient {

    final WebCompatibilityFragment fragment;

    FileChooserChromeClient(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        fragment.progressBar.setProgress(newProgress);
        // The bar is hidden only once loading reports 100 percent.
        if (newProgress == 100)
            fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Any earlier request still waiting is answered with null first, so that WebView is not
        // left waiting when a new picker opens.
        if (fragment.filePathCallback != null) fragment.filePathCallback.onReceiveValue(null);
        fragment.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                intent.setType(fileChooserParams.getAcceptTypes()[0]);
            } else {
                intent.setType("*/*");
            }
        }
        if ("image/*".equals(intent.getType()))
            fragment.showOptionsDialog();
        else
            fragment.startActivityForResult(Intent.createChooser(intent, "请选择一张图片"), 0);
        // Returning true tells WebView that the app now owns filePathCallback and will answer it.
        return true;
    }
}
