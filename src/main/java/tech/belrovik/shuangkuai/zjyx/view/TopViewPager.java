/*
 * An image carousel that stacks a ViewPager, a row of dots and a counter label inside a
 * FrameLayout. setImages resets all state, rebuilds the indicator and installs a fresh
 * PageClickHolder. It then jumps to a large start position so the pager appears endless in both
 * directions. Page selection is handled by TopViewPagerPageChangeListener and automatic advancing
 * by TopViewPagerAutoScrollHandler. The timer starts and stops with window attach and detach. The
 * package-private fields are shared state that those helper classes read.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;

/**
 * 顶部图片轮播：可无限左右滑动、自动轮播，底部显示圆点或“序号/总数”指示
 */
public class TopViewPager extends FrameLayout {

    /**
     * Delay in milliseconds before each queued automatic advance.
     */
    private static final long AUTO_SCROLL_INTERVAL = 3000;

    final ViewPager viewPager;

    final LinearLayout indicatorLayout;

    final TextView indicatorText;

    final List<String> items = new ArrayList<>();

    /**
     * 0 为圆点，其他为“序号/总数”文字
     */
    int indicatorStyle;

    boolean autoScroll;

    /**
     * Raw pager position, not an image index; the image is this position modulo items.size().
     */
    int currentItem;

    OnPageClickListener onPageClickListener;

    /**
     * Read by PageClickHolder each time it creates a page.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    private final Handler autoScrollHandler = new TopViewPagerAutoScrollHandler(this);

    public TopViewPager(Context context) {
        this(context, null);
    }

    public TopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        viewPager = new ViewPager(context);
        // The pager is added first, so the indicators added after it draw above the images.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new TopViewPagerPageChangeListener(this));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = (int) (8 * density);
        addView(indicatorLayout, dotsParams);

        indicatorText = new TextView(context);
        indicatorText.setTextColor(Color.WHITE);
        // Translucent black keeps the white text readable over any image.
        indicatorText.setBackgroundColor(0x66000000);
        int padding = (int) (6 * density);
        // Horizontal padding is four times the vertical: 12 dp at the sides and 3 dp above and
        // below, from a 6 dp base.
        indicatorText.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        textParams.bottomMargin = (int) (8 * density);
        textParams.rightMargin = (int) (8 * density);
        addView(indicatorText, textParams);
    }

    /**
     * 设置图片
     *
     * @param images         图片地址
     * @param indicatorStyle 0 为圆点指示，其他为“序号/总数”
     * @param autoScroll     是否自动轮播
     * @param scaleType      图片缩放方式
     * @param listener       点击回调，position 为图片下标
     */
    public void setImages(List<String> images, int indicatorStyle, boolean autoScroll, ImageView.ScaleType scaleType,
                          OnPageClickListener listener) {
        // Stopping first keeps a queued advance from moving the pager while the new images are
        // being set up.
        stopAutoScroll();
        items.clear();
        if (images != null) {
            items.addAll(images);
        }
        this.indicatorStyle = indicatorStyle;
        this.autoScroll = autoScroll;
        this.scaleType = scaleType;
        this.onPageClickListener = listener;

        buildIndicator();
        // A new adapter on every call, so all old pages are dropped and rebuilt from items.
        viewPager.setAdapter(new PageClickHolder(this));
        // Starts far from 0 on a multiple of the size, so both directions can scroll and the
        // first image shows first.
        currentItem = items.size() > 1 ? items.size() * 1000 : 0;
        // Example: with 5 images currentItem is 5000, and 5000 % 5 is 0, the first image; with 0
        // or 1 images the start is position 0, because the page count is then the plain size.
        viewPager.setCurrentItem(currentItem, false);
        if (items.size() > 0) {
            // setCurrentItem does not report a selection when the target equals the pager's
            // current position, as with position 0 on a new adapter, so the start page is reported
            // here directly to bring the indicator in line.
            new TopViewPagerPageChangeListener(this).onPageSelected(currentItem);
        }
        // The timer is only queued when autoScroll is on and there are at least two images.
        startAutoScroll();
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        boolean dots = indicatorStyle == 0;
        // Dots show only with two or more images, while the counter text also shows for a single
        // image.
        indicatorLayout.setVisibility(dots && items.size() > 1 ? VISIBLE : GONE);
        indicatorText.setVisibility(!dots && items.size() > 0 ? VISIBLE : GONE);
        if (!dots) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            // Each dot gets its own drawable so each view's selected state can be set on its own;
            // setBackgroundDrawable is the older name of setBackground.
            dot.setBackgroundDrawable(dotDrawable(size));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot on each side leaves a gap of one dot width between neighbours, for
            // example 18 px dots with 18 px gaps at density 3.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicatorLayout.addView(dot, params);
        }
    }

    private static StateListDrawable dotDrawable(int size) {
        StateListDrawable drawable = new StateListDrawable();
        // The selected entry must come before the empty state set, because StateListDrawable uses
        // the first matching entry and an empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_selected}, oval(Color.WHITE, size));
        // Half-transparent white marks the dots of unselected images.
        drawable.addState(new int[]{}, oval(0x80FFFFFF, size));
        return drawable;
    }

    private static GradientDrawable oval(int color, int size) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        oval.setSize(size, size);
        return oval;
    }

    /**
     * 开始自动轮播（只有一张图或未开启自动轮播时不动）
     */
    public void startAutoScroll() {
        // Clearing first means repeated calls, such as from attach and from setImages, do not
        // leave two timers queued.
        autoScrollHandler.removeCallbacksAndMessages(null);
        if (autoScroll && items.size() > 1) {
            autoScrollHandler.sendEmptyMessageDelayed(0, AUTO_SCROLL_INTERVAL);
        }
    }

    public void stopAutoScroll() {
        autoScrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping queued messages on detach stops advances for a view that is no longer in a
        // window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        /**
         * @param position 图片下标
         */
        void onPageClick(int position, View view);
    }

    /**
     * 轮播页的 Adapter：页数足够大以便循环，页码对图片数取余
     */
    static class PageClickHolder extends PagerAdapter {
        final TopViewPager pager;

        PageClickHolder(TopViewPager pager) {
            this.pager = pager;
        }

        @Override
        public int getCount() {
            int size = pager.items.size();
            // Integer.MAX_VALUE pages make the loop practically endless for two or more images; 0
            // or 1 images give that exact count, so a single image does not scroll.
            return size > 1 ? Integer.MAX_VALUE : size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Example: position 5003 with 5 images shows image 3; getCount is 0 with no images, so
            // this division never runs with a zero divisor.
            int index = position % pager.items.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(pager.scaleType);
            ImageLoader.load(container.getContext(), pager.items.get(index), imageView);
            // The listener gets the image index, not the raw position, so callers see values from
            // 0 to size minus 1.
            imageView.setOnClickListener(new TopViewPagerItemClickListener(this, index));
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The view itself is returned as the page key, which isViewFromObject matches by
            // identity.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused; a page is created again each time it comes back into range.
            container.removeView((View) object);
        }
    }
}
