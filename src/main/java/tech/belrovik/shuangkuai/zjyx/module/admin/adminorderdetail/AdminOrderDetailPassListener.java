/*
 * Dialog button callback that approves the order under review by asking the presenter to set its
 * flow status to PASS. The audit reply then reloads the detail.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.api.order.FlowStatus;

class AdminOrderDetailPassListener implements MaterialDialog.SingleButtonCallback {
	
	final AdminOrderDetailFragment fragment;
	
	AdminOrderDetailPassListener(AdminOrderDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
		fragment.presenter.updateFlowStatus(FlowStatus.PASS);
	}
}
