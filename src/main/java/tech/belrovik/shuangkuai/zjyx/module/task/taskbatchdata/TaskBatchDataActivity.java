/*
 * Opens a screen listing the tasks of one batch. start passes the batch id as an Intent extra.
 * initView reuses or creates the list fragment, gives it that id and attaches a new presenter to
 * it.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 任务数据批次数据页
 */

public class TaskBatchDataActivity extends BaseActivity {

    public static void start(Context context, int batchId) {
        Intent intent = new Intent(context, TaskBatchDataActivity.class);
        intent.putExtra("batchId", batchId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_batch_data;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("批次数据").show();
        // After recreation the fragment already in the container is reused and keeps its own
        // arguments. Only a new fragment reads the extra, which defaults to -1 if absent.
        TaskBatchDataFragment fragment = (TaskBatchDataFragment) findFragment(R.id.flContainer);
        if (fragment == null) {
            fragment = TaskBatchDataFragment.newInstance(getIntent().getIntExtra("batchId", -1));
        }
        replaceFragment(R.id.flContainer, fragment);
        // The presenter constructor calls back into the fragment's onResult, so it must run after
        // the fragment exists.
        new TaskBatchDataPresenterImpl(fragment);
    }
}
