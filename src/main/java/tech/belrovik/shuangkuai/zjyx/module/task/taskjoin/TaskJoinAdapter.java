/*
 * Binds each joined mission to a row of the mission-list layout, showing its name, creation time,
 * catalog, salesperson and status text.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskjoin;

import android.text.TextUtils;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskJoinAdapter extends CommonAdapter<TaskListModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_my_mission;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskListModel.ResultBean item, int position) {
        // The salesperson line is made visible on every bind, because this adapter always fills
        // it.
        holder.getView(R.id.tv_mine_mission_mgr).setVisibility(View.VISIBLE);
        // The name falls back to the mission master's name when empty. createAt is in seconds and
        // is multiplied by 1000L for the millisecond formatter, which makes the product a long;
        // for example, 1000 becomes 1000000.
        holder.setText(R.id.tv_mission_name, TextUtils.isEmpty(item.getName()) ? item.getMissionMasterName() : item.getName())
                .setText(R.id.tv_mission_create_at, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt() * 1000L))
                .setText(R.id.tv_mission_catalog_name, item.getCatalogName())
                .setText(R.id.tv_mine_mission_mgr, String.format("兼职销售员：%1$s", item.getUserName()))
                .setText(R.id.tv_mission_status, item.getStatusName());
    }
}
