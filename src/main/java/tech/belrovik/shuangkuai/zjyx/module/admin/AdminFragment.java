/*
 * Admin menu screen with three buttons that open the admin order list, the admin report screen and
 * the task data screen, plus a badge for the pending admin count. Clicks reach onClick, which
 * picks an action by view id. The presenter is handed in later through onResult and is only used
 * to stop it when the fragment is destroyed.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin;

import android.content.Intent;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorder.AdminOrderActivity;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminreport.AdminReportActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.module.task.taskdata.TaskDataActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class AdminFragment extends BaseFragment implements AdminView {

    private AdminPresenter presenter;

    public static AdminFragment newInstance(){
        AdminFragment fragment = new AdminFragment();
        return fragment;
    }

    public void openAdminReport() {
        Intent intentTask = new Intent(activity, AdminReportActivity.class);
        activity.startActivity(intentTask);
    }

    public void openAdminOrder() {
        // A broadcast with this action name is sent before the order screen starts, so any
        // registered receivers hear about it when the list opens.
        CommonsUtils.sendBroadCast(activity, "BROADCAST_NEW_ADMIN_ORDER");
        Intent intentTask = new Intent(activity, AdminOrderActivity.class);
        activity.startActivity(intentTask);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin;
    }

    @Override
    protected void initViews() {
        setClickListenerByIds(this, R.id.mb_admin_message, R.id.mb_admin_report, R.id.mb_admin_task_data);
        // The badge appears only for a positive count, so a count of 3 shows the text "3", while
        // zero or a negative count hides it.
        int count = MainActivity.getCount(PushKey.Admin);
        if (count > 0) {
            UIHelper.show(rootView, R.id.msg);
            UIHelper.setText(rootView, R.id.msg, String.valueOf(count));
        } else {
            UIHelper.hide(rootView, R.id.msg);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.mb_admin_message:
                openAdminOrder();
                break;
            case R.id.mb_admin_report:
                openAdminReport();
                break;
            case R.id.mb_admin_task_data:
                TaskDataActivity.start(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null until some presenter calls onResult, so this check avoids calling
        // onStop on null.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onResult(AdminPresenter presenter) {
        this.presenter = presenter;
    }
}
