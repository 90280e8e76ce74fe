/*
 * Throttles Glide image loading in any RecyclerView it is attached to, driven only by scroll-state
 * changes. The Glide request manager for the view's context is looked up again on every state
 * change rather than held.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

/**
 * Switches the Glide request manager for the view's context as scrolling starts and stops:
 * resumeRequests() when idle, pauseRequests() while dragging or settling.
 */
public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // Any exception from the Glide lookup or call is logged and swallowed, so a
                // scroll-state change never passes it on to the RecyclerView.
                try {
                    if (recyclerView.getContext() != null)
                        Glide.with(recyclerView.getContext()).resumeRequests();
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }

            }
            break;
            // Dragging and settling share the same pause, so a fling stays paused until the list
            // comes to rest.
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                try {
                    if (recyclerView.getContext() != null)
                        Glide.with(recyclerView.getContext()).pauseRequests();
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
