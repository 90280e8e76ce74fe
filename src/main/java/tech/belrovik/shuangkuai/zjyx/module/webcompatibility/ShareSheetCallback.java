/*
 * List callback for the fragment's image-source dialog that asks for camera permission for item 0
 * or storage permission for item 1. Any other position does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ShareSheetCallback implements MaterialDialog.ListCallback {

    final WebCompatibilityFragment fragment;

    ShareSheetCallback(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        switch (position) {
            case 0: fragment.requestCameraPermission();
                break;
            case 1: fragment.requestStoragePermission();
                break;
        }
    }
}
