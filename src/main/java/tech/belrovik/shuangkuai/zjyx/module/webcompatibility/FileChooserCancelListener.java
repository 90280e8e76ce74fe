/*
 * Resolves the WebView's pending file request with null when the chooser dialog is cancelled.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.content.DialogInterface;

class FileChooserCancelListener implements DialogInterface.OnCancelListener {
    final WebCompatibilityFragment fragment;

    FileChooserCancelListener(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The callback is cleared after use so it is answered exactly once and a later request
        // starts fresh.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
            fragment.filePathCallback = null;
        }
    }
}
