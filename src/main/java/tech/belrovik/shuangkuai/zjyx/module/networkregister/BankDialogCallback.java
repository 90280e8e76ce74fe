/*
 * Routes a tap in a two-item list dialog to the bank activity: position 0 starts the camera
 * permission check, position 1 starts the album permission check, and any other position does
 * nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class BankDialogCallback implements MaterialDialog.ListCallback {

    final NetworkBankActivity bankActivity;

    BankDialogCallback(NetworkBankActivity activity){
        bankActivity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        switch (position) {
            case 0:
                bankActivity.checkCameraPermission();
                break;
            case 1:
                bankActivity.checkAlbumPermission();
                break;
        }
    }

}
