/*
 * Base RecyclerView adapter: a subclass supplies one item layout and a convert method, and the
 * base handles holder creation, item count, data changes and click wiring. onCreateViewHolder
 * inflates getItemLayout through BaseViewHolder. onBindViewHolder attaches click listeners that
 * carry the position, then hands the item at that position to convert. The list is held by
 * reference, so setData and appendData change what getItemCount and binding see.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表 Adapter：子类给出条目布局并在 convert 中绑定数据
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Taken from the parent in each onCreateViewHolder, so it is null until the first holder is
     * created.
     */
    public Context mContext;

    /**
     * 持有 setData 传入的列表本身，调用方修改该列表后 notifyDataSetChanged 即可刷新
     */
    public List<T> mData = new ArrayList<>();

    public OnItemClickListener mOnItemClickListener;

    public OnItemLongClickListener mOnItemLongClickListener;

    /**
     * 条目布局
     */
    @LayoutRes
    protected abstract int getItemLayout();

    /**
     * 绑定一条数据
     */
    protected abstract void convert(BaseViewHolder holder, T item, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return BaseViewHolder.createFromLayout(mContext, parent, getItemLayout());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // New listeners are made on every bind because a reused holder shows a different position.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
        holder.itemView.setOnLongClickListener(new PositionLongClickListener(this, position));
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 替换数据并刷新；null 视为空列表
     */
    public void setData(List<T> data) {
        // Null becomes a fresh empty list, so getItemCount and appendData do not meet null after
        // this call.
        mData = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新
     */
    public void appendData(List<T> data) {
        if (data != null) {
            // addAll writes into the list given to setData, so the caller's own list grows too.
            mData.addAll(data);
        }
        // The adapter refreshes even when data is null and nothing was added.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
