/*
 * A RecyclerView that attaches an ImageAutoLoadScrollListener when it is built, so Glide image
 * loading follows its scroll state.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ImageAutoLoadRecyclerView extends RecyclerView {
    public ImageAutoLoadRecyclerView(Context context) {
        // The shorter constructors chain down to the three-argument one, so every construction
        // path registers the listener exactly once.
        this(context, null);
    }

    public ImageAutoLoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAutoLoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addScrollListener();
    }

    private void addScrollListener() {
        addOnScrollListener(new ImageAutoLoadScrollListener());
    }
}
