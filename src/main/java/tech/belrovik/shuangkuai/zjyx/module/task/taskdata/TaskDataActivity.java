/*
 * Hosts the task-batch summary list and its filter menu. initView sets up the toolbar with a menu
 * entry, reuses or creates the list fragment and attaches a presenter. A menu tap builds an
 * options popup through showSortPopup. The popup's item listener and the search dialog later read
 * the fragment and popupWindow fields to run searches and close the popup.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskdata;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

/**
 * 任务数据页
 */

public class TaskDataActivity extends BaseActivity {

    /**
     * Package-visible and set in initView. The listeners call search on it, so they rely on
     * initView having run.
     */
    TaskDataFragment fragment;
    /**
     * Replaced on each showSortPopup call. The item listener dismisses whichever popup is current.
     */
    PopupWindow popupWindow;

    public static void start(Context context) {
        Intent intent = new Intent(context, TaskDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_data;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("任务数据").setMenuTextDefault("筛选").setTitleClickListener(new TaskDataMenuClickListener(this)).show();
        // After recreation the existing fragment is reused, not added a second time.
        fragment = (TaskDataFragment) findFragment(R.id.taskDataContainer);
        if (fragment == null) {
            fragment = TaskDataFragment.newInstance();
        }
        replaceFragment(R.id.taskDataContainer, fragment);
        new TaskDataPresenterImpl(fragment);
    }

    void showSortPopup(List<String> data) {
        RecyclerView rv = CommonsUtils.getDarkRecycler(TaskDataActivity.this, new TaskDataItemClickListener(this));
        ((CommonAdapter) rv.getAdapter()).setData(data);
        popupWindow = new PopupWindow(rv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The background drawable is set together with focusable and outside-touchable, so a touch
        // outside the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored just below the menu text, then moved up by one item height.
        popupWindow.showAsDropDown(toolBar.findViewById(R.id.tvMenu), 0, -getDimenSize(R.dimen.item_height));
    }
}
