/*
 * Maps the choice in the cover-source dialog to a permission check on the fragment: item 0 leads
 * to the camera and item 1 to the album. Any other position does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SourceSelectCallback implements MaterialDialog.ListCallback {
    final LiveCreateFragment fragment;

    SourceSelectCallback(LiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        switch (position) {
            case 0:
                fragment.requestCameraPermission();
                break;
            case 1:
                fragment.requestStoragePermission();
                break;
        }
    }
}
