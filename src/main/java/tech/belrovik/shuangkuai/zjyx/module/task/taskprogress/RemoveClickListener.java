/*
 * Forwards a tap on an entry's delete button to the adapter's remove listener, passing the row's
 * current position and the entry id. If no listener is set, the tap does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel;

class RemoveClickListener implements View.OnClickListener {
    final TaskProgressAdapter adapter;
    final BaseViewHolder holder;
    final TaskProgressModel.ResultBean bean;

    RemoveClickListener(TaskProgressAdapter adapter, BaseViewHolder holder, TaskProgressModel.ResultBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.removeListener != null) {
            // The position is read when the click happens, not when the row was bound, because
            // rows can move. A negative value (NO_POSITION) means the holder is no longer attached
            // to a row, so the click is dropped.
            int position = this.holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            this.adapter.removeListener.onRemove(position, this.bean.getId());
        }
    }
}
