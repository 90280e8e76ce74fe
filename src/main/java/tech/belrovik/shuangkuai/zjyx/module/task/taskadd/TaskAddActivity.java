/*
 * Hosts the add-progress screen. It passes the task id and mission master id as extras to a
 * TaskAddFragment, wires a presenter to that fragment, and forwards activity and permission
 * results to it. Callers start it directly, or from a fragment for a result under request code 22.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class TaskAddActivity extends BaseActivity {
    private TaskAddFragment fragment;

    public static void start(Context context, String id, String missionMasterId) {
        Intent intent = new Intent(context, TaskAddActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("missionMasterId", missionMasterId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return 2131493006;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("添加任务进展").show();
        // A fragment already restored in the container is reused, so its state survives
        // recreation; only otherwise is a new one built from the intent extras.
        fragment = (TaskAddFragment) findFragment(R.id.contentLayout);
        if (fragment == null) {
            fragment = TaskAddFragment.newInstance(getIntent().getStringExtra("id"), getIntent().getStringExtra("missionMasterId"));
        }
        replaceFragment(R.id.contentLayout, fragment);
        // No reference is kept here, so the fragment receives its presenter only through its
        // onResult callback.
        new TaskAddPresenterImpl(fragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes photo and address results on to the fragment. The fragment field is set in
        // initView, which must run before any result arrives.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fragment asks for the camera and storage on this activity, so their results are
        // handed on.
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void startForResult(Fragment fragment, String id, String missionMasterId) {
        Intent intent = new Intent(fragment.getActivity(), TaskAddActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("missionMasterId", missionMasterId);
        fragment.startActivityForResult(intent, 22);
    }
}
