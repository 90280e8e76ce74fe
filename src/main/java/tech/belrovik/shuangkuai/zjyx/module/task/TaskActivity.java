/*
 * Task screen that hosts up to three pages (batch, mine and join) in a ViewPager, with three
 * TextView tabs kept in step with the pager. initView builds the fragment list and attaches a
 * presenter to each fragment; for second-level users it leaves out the join page and hides its
 * tab. The pager adapter and page listener both read that shared list and call back into
 * selectTab. Tab clicks and page swipes both go through selectTab, which updates the toolbar menu
 * text, the tab selection and the pager position.
 */
package tech.belrovik.shuangkuai.zjyx.module.task;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskbatch.TaskBatchFragment;
import tech.belrovik.shuangkuai.zjyx.module.task.taskbatch.TaskBatchPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.task.taskjoin.TaskJoinFragment;
import tech.belrovik.shuangkuai.zjyx.module.task.taskjoin.TaskJoinPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.task.taskmine.TaskMineFragment;
import tech.belrovik.shuangkuai.zjyx.module.task.taskmine.TaskMinePresenterImpl;

public class TaskActivity extends BaseActivity {

    ViewPager viewPager;
    /**
     * Shared with the pager adapter and the menu listener, so its index order must match tab
     * positions 0, 1 and 2.
     */
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.relation_product)
                .setMenuTextDefault("筛选")
                .setMenuText2("数据")
                .setTitleClickListener(new MenuClickListener(this))
                .setMenuTextClickListener(new DataDetailOpenListener(this))
                .show();
        getBatchTab().setSelected(true);
        TaskBatchFragment batchFragment = TaskBatchFragment.dispatchInvisible();
        new TaskBatchPresenterImpl(batchFragment);
        mFragments.add(batchFragment);
        TaskMineFragment mineFragment = TaskMineFragment.newInstance();
        new TaskMinePresenterImpl(mineFragment);
        mFragments.add(mineFragment);
        // Only users who are not second-level get the third page. With it, the mine tab gets
        // middle styling and join gets the right-end shape; without it, mine becomes the right-end
        // tab.
        if (!SKApplication.getUserModel().getUser().isLevelSecond()){
            TaskJoinFragment joinFragment = TaskJoinFragment.newInstance();
            new TaskJoinPresenterImpl(joinFragment);
            mFragments.add(joinFragment);
            getMineTab().setBackgroundResource(R.drawable.shape_tab_middle);
            getJoinTab().setVisibility(View.VISIBLE);
            getJoinTab().setBackgroundResource(R.drawable.shape_tab_right);
        } else {
            getJoinTab().setVisibility(View.GONE);
            getMineTab().setBackgroundResource(R.drawable.shape_tab_right);
        }
        viewPager = getView(R.id.view_pager);
        viewPager.setAdapter(new TaskPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new TaskPageChangeListener(this));
        // The limit equals the page count, so with 3 pages all three fragments stay alive while
        // swiping.
        viewPager.setOffscreenPageLimit(mFragments.size());
        setClickListenerByIds(this,
                R.id.tv_batch,
                R.id.tv_mine,
                R.id.tv_join);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_batch:
                // The selected check skips the switch when the tapped tab is already the active
                // one.
                if (!getBatchTab().isSelected()) {
                    selectTab(0);
                }
                break;
            case R.id.tv_mine:
                if (!getMineTab().isSelected()) {
                    selectTab(1);
                }
                break;
            case R.id.tv_join:
                if (!getJoinTab().isSelected()) {
                    selectTab(2);
                }
                break;
            default:
                break;
        }
    }

    private TextView getJoinTab() {
        return getView(R.id.tv_join);
    }

    private TextView getMineTab() {
        return getView(R.id.tv_mine);
    }

    private TextView getBatchTab() {
        return getView(R.id.tv_batch);
    }

    /**
     * Reached from tab clicks and from the page listener. On a swipe, setCurrentItem targets the
     * page already shown, which does not dispatch onPageSelected again, so the two paths do not
     * loop.
     */
    final void selectTab(int pos) {
        // The mine page at position 1 clears the menu text; every other position shows the filter
        // label.
        if (pos == 1) {
            toolBar.setMenuTextDefault("");
        }else{
            toolBar.setMenuTextDefault("筛选");
        }
        getBatchTab().setSelected(pos == 0);
        getMineTab().setSelected(pos == 1);
        getJoinTab().setSelected(pos == 2);
        viewPager.setCurrentItem(pos);
    }
}
