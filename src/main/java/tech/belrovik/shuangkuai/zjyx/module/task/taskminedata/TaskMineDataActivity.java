/*
 * Hosts the task list of a single batch. The toolbar is titled with the batch name, and its menu
 * opens the fragment's status filter dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskminedata;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class TaskMineDataActivity extends BaseActivity {
    TaskMineDataFragment dataFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initView() {
        toolBar.setTitle(getIntent().getStringExtra("title"))
                .setMenuTextDefault("筛选")
                .setTitleClickListener(new ToolBarMenuListener(this))
                .show();
        // An existing fragment in the container, for example after the activity is recreated, is
        // reused. A new one is built from the batchId extra only when none is found.
        dataFragment = (TaskMineDataFragment) findFragment(R.id.container);
        if (dataFragment == null) {
            dataFragment = TaskMineDataFragment.newInstance(getIntent().getStringExtra("batchId"));
        }
        replaceFragment(R.id.container, dataFragment);
        // Built after the fragment is placed. The fragment keeps a presenter only when its
        // onResult is called.
        new TaskMinePresenterImpl(dataFragment);
    }

    /**
     * Title and batchId travel as intent extras and are read back in initView.
     */
    public static void start(Context activity, String title, String batchId) {
        Intent intent = new Intent(activity, TaskMineDataActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("batchId", batchId);
        activity.startActivity(intent);
    }
}
