/*
 * Binds each progress entry to a row that shows its creation time, a delete button and a nested
 * list of its field values drawn by the child adapter. Delete taps go through RemoveClickListener
 * to the listener set with setOnRemoveListener. hideDeleteButtons hides the button on every row
 * and rebinds them all.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskProgressAdapter extends CommonAdapter<TaskProgressModel.ResultBean> {
    OnRemoveListener removeListener;
    private boolean deleteVisible = true;

    /**
     * Works one way only: nothing sets deleteVisible back to true, so the buttons stay hidden for
     * the life of this adapter.
     */
    public void hideDeleteButtons() {
        deleteVisible = false;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final TaskProgressModel.ResultBean bean, int position) {
        // createAt is in seconds. Multiplying by 1000L gives milliseconds as a long, so 1500000000
        // becomes 1500000000000 without int overflow.
        holder.setText(R.id.tv_date, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", bean.getCreateAt() * 1000L));

        View deleteButton = holder.getView(R.id.rl_button);
        // A new listener is attached on every bind, so it always holds the holder and bean of the
        // row's current entry even after the row is recycled.
        deleteButton.setOnClickListener(new RemoveClickListener(this, holder, bean));
        deleteButton.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);


        holder.setupRecyclerView(R.id.rv_params,
                new TaskProgressChildAdapter(),
                bean.getFieldinfos(),
                new LinearLayoutManager(mContext));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_process_header;
    }

    public void setOnRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }


    public interface OnRemoveListener {
        void onRemove(int position, int id);
    }
}
