/*
 * Adapter for the search-history list, where each row shows one keyword. Its delete button
 * forwards the row's current position to the registered RemoveListener via RemoveClickListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class RecordAdapter
        extends CommonAdapter<String> {
    @Override
    protected int getItemLayout() {
        return R.layout.layout_item_history;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        holder.setText(R.id.text_keyword, s);
        // The holder is passed rather than position, so the position is read at click time and
        // stays correct after earlier rows are removed.
        holder.getView(R.id.button_delete).setOnClickListener(new RemoveClickListener(this, holder));
    }

    RemoveListener removeListener;

    public void setOnRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    /**
     * This updates only the in-memory list and that one row. Storage must be changed separately,
     * as HistoryRemover does.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The keyword is appended at the last index. SearchFragment lays the list out reversed, so the
     * newest keyword appears at the top.
     */
    public void addItem(String s) {
        mData.add(s);
        notifyItemInserted(mData.size() - 1);
    }

    public interface RemoveListener {
        void remove(int position);
    }
}
