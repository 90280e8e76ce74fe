/*
 * A dialog button callback that finishes NetworkRegisterActivity2 with RESULT_OK and a "des" extra
 * of "未上传". The success path uses the same result code with "已上传", so a caller can tell the two
 * outcomes apart only by the "des" value.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class UnuploadedDialogCallback implements MaterialDialog.SingleButtonCallback {

    final NetworkRegisterActivity2 activity;

    UnuploadedDialogCallback(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        Intent intent = new Intent();
        intent.putExtra("des", "未上传");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
