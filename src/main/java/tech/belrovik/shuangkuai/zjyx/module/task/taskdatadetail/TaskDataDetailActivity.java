/*
 * Hosts the task-data screen. It reuses or creates the fragment with the batch id and admin flag
 * taken from the launching intent, then attaches a new presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdatadetail;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class TaskDataDetailActivity extends BaseActivity {
    @Override
    protected void initView() {
        toolBar.setTitle("任务数据").show();
        TaskDataDetailFragment fragment = (TaskDataDetailFragment) findFragment(R.id.container);
        // After recreation, the existing fragment is found in the container and kept, so its
        // arguments survive, including any batch id changed by filtering.
        if (fragment == null) {
            fragment = TaskDataDetailFragment.newInstance(
                    getIntent().getStringExtra("batchId"),
                    getIntent().getBooleanExtra("isAdmin", false)
            );
        }
        replaceFragment(R.id.container, fragment);
        new TaskDataDetailPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_task_data_detail;
    }

    public static void start(Context context, String batchId, boolean isAdmin) {
        Intent intent = new Intent(context, TaskDataDetailActivity.class);
        intent.putExtra("batchId", batchId);
        intent.putExtra("isAdmin", isAdmin);
        context.startActivity(intent);
    }
}
