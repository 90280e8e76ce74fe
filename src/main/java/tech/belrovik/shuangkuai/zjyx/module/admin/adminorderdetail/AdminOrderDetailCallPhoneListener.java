/*
 * Dialog button callback that calls the buyer from the order detail screen, asking for the
 * CALL_PHONE permission first when it is missing.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class AdminOrderDetailCallPhoneListener implements MaterialDialog.SingleButtonCallback {
	
	final AdminOrderDetailFragment fragment;
	
	AdminOrderDetailCallPhoneListener(AdminOrderDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
		// Without the permission, this click only sends the request, with request code 1, and
		// places no call. With the permission, fragment.callPhone runs at once.
		if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.CALL_PHONE)
				!= PackageManager.PERMISSION_GRANTED) {
			
			ActivityCompat.requestPermissions(fragment.activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
		} else {
			fragment.callPhone();
		}
	}
	
}
