/*
 * List adapter that binds each TaskListModel.ResultBean into a row with a name, creation time,
 * catalog name and status name. Through TaskChildClickListener, a tap on a row opens that task's
 * detail screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskbatch;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskAccurateChildAdapter extends CommonAdapter<TaskListModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return 2131493278;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskListModel.ResultBean item, int position) {
        // An empty or null name falls back to the mission master name. The creation value is
        // multiplied by 1000L, so 1500000000 becomes 1500000000000, and the L keeps the product in
        // long arithmetic.
        holder.setText(2131297513, TextUtils.isEmpty(item.getName()) ? item.getMissionMasterName() : item.getName())
                .setText(2131296706, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt() * 1000L))
                .setText(2131296450, item.getCatalogName())
                .setText(2131297982, item.getStatusName());
        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(new TaskChildClickListener(this, item));
    }
}
