/*
 * Makes a RecyclerView scroll itself without end. startAutoScroll posts an AutoScrollTask to the
 * view. Each run scrolls offset pixels along the chosen orientation and, while the scrolling flag
 * holds, posts itself again after delay milliseconds. A touch down pauses the loop; up, cancel or
 * outside resumes it. The adapter reports Integer.MAX_VALUE items and folds each position back
 * into its data list, so the content repeats. delay, offset and orientation are read on every run,
 * so setters take effect on the next tick.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 无限循环自动滚动的RecyclerView
 */
public class AutoScrollRecyclerView extends RecyclerView {

    /**
     * Set only through setAutoScrollAdapter. With a plain setAdapter it stays null and
     * startAutoScroll never starts.
     */
    private AutoScrollAdapter adapter;

    /**
     * Checked by the task before each step. Clearing it ends the repost loop.
     */
    private boolean scrolling;

    /**
     * Created once and reused, so removeCallbacks in stopAutoScroll can find the instance that is
     * posted.
     */
    private AutoScrollTask scrollTask;

    /**
     * 当前的朝向
     */
    private Orientation orientation = Orientation.HORIZONTAL;

    /**
     * 每次刷新时间 默认 10ms
     */
    private int delay = 10;

    /**
     * 每次滚动的距离 默认 1px
     */
    private int offset = 1;

    public static enum Orientation {
        HORIZONTAL, VERTICAL;
    }

    public AutoScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    public void setAutoScrollAdapter(AutoScrollAdapter adapter) {
        // A null adapter is ignored, and the previous adapter stays in place.
        if (null != adapter) {
            this.adapter = adapter;
            setAdapter(adapter);
        }
    }

    /**
     * 设置触摸事件
     *
     * @param event 触摸事件
     * @return 是否拦截
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches pause auto-scrolling; releasing restarts it through startAutoScroll. The event
        // still reaches super, so the user can drag the list by hand.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scrolling) {
                    stopAutoScroll();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                startAutoScroll();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 是否正在滑动
     *
     * @return 是否
     */
    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * 开始滑动
     */
    public void startAutoScroll() {
        // Stopping first removes any pending post, so repeated starts never queue two tasks, which
        // would step twice per tick.
        if (scrolling) {
            stopAutoScroll();
        }

        // With no adapter or no data nothing is posted and scrolling stays false.
        if (null != adapter && !adapter.getData().isEmpty()) {
            scrolling = true;
            if (null == scrollTask) {
                scrollTask = new AutoScrollTask(this);
            }
            // The first step waits one full delay.
            postDelayed(scrollTask, delay);
        }
    }

    /**
     * 停止滑动
     */
    public void stopAutoScroll() {
        // Clearing the flag alone would stop only the following run. removeCallbacks also drops
        // the run already posted.
        scrolling = false;

        if (null != scrollTask) {
            removeCallbacks(scrollTask);
        }
    }

    /**
     * 设置滚动间隔
     *
     * @param delay 间隔
     */
    public void setDelay(int delay) {
        // With the default 10 ms delay and 1 px offset, the list moves about 100 px per second.
        this.delay = delay;
    }

    /**
     * 设置每次滚动距离
     *
     * @param offset 距离
     */
    public void setOffset(int offset) {
        // Pixels moved per tick, along the axis chosen by setScrollOrientation.
        this.offset = offset;
    }

    /**
     * 设置滚动方向
     *
     * @param orientation 方向
     */
    public void setScrollOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * 自动滚动任务
     */
    static class AutoScrollTask implements Runnable {
        /**
         * The task holds the view only weakly. Once the view is collected, run does nothing and
         * stops reposting.
         */
        private final WeakReference<AutoScrollRecyclerView> viewRef;

        public AutoScrollTask(AutoScrollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoScrollRecyclerView view = viewRef.get();
            if (null != view) {
                if (view.scrolling) {
                    if (view.orientation == Orientation.HORIZONTAL) {
                        view.scrollBy(view.offset, 0);
                    } else {
                        view.scrollBy(0, view.offset);
                    }
                    // Posts the shared scrollTask again only while scrolling is true, using the
                    // current delay.
                    view.postDelayed(view.scrollTask, view.delay);
                }
            }
        }
    }

    /**
     * 自动滚动的适配器
     *
     * @param <T>  数据类型
     * @param <VH> ViewHolder
     */
    public static abstract class AutoScrollAdapter<T, VH extends ViewHolder> extends Adapter<VH> {

        /**
         * 数据
         */
        private List<T> data = new ArrayList<>();

        public List<T> getData() {
            return data;
        }

        @Override
        public int getItemCount() {
            // Reports an effectively endless count; onBindViewHolder maps each position into the
            // real data.
            return Integer.MAX_VALUE;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout_ attributes on the item's root are not
            // applied.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null);
            return createViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // With empty data nothing is bound and the holder keeps its old content.
            if (!data.isEmpty()) {
                // For three items, adapter position 7 becomes 7 % 3 = 1. bindItem receives this
                // folded index, not the adapter position.
                position = position % data.size();
                bindItem(holder, data.get(position), position);
            }
        }

        /**
         * Copies the elements into the adapter's own list; null simply empties it. This does not
         * start scrolling, so call startAutoScroll after setting data, because it refuses to start
         * on an empty list.
         */
        public void setData(List<T> data) {
            this.data.clear();
            if (null != data) {
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }

        /**
         * 需要实现的绑定数据方法
         *
         * @param holder   ViewHolder
         * @param itemData data
         * @param position 位置
         */
        protected abstract void bindItem(VH holder, T itemData, int position);

        /**
         * 获取布局ID
         *
         * @return 布局ID
         */
        public abstract int getLayoutId();

        /**
         * 创建ViewHolder对象
         *
         * @param view 条目的View
         * @return Holder对象
         */
        public abstract VH createViewHolder(View view);
    }
}
