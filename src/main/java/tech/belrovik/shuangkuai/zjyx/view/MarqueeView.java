/*
 * Rotates short text messages in a ViewFlipper. setViews replaces all children with one TextView
 * per string and starts flipping. Each message shows for 3000 ms, entering from the bottom and
 * leaving at the top, using the animations that init sets.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;

/**
 * 跑马灯文本轮播
 */
public class MarqueeView extends ViewFlipper {

    private Context context;

    /**
     * Read only in init. Changing it later has no effect unless setFlipInterval is called again.
     */
    private int flipInterval = 3000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setAutoStart(true);

        this.setFlipInterval(flipInterval);

        this.setInAnimation(this.context, R.anim.anim_marquee_bottom_in);
        this.setOutAnimation(this.context, R.anim.anim_marquee_top_out);
    }

    /**
     * 设置ViewFlipper布局中的文本消息
     *
     * @param tips 需要轮播的文本
     */
    public void setViews(List<String> tips) {
        // A null or empty list leaves the current messages and the flipping unchanged.
        if (null != tips && tips.size() != 0) {
            this.removeAllViews();
            for (int i = 0; i < tips.size(); i++) {
                TextView textView = new TextView(context);
                textView.setText(tips.get(i));
                textView.setMaxLines(3);
                // The dimension is already in pixels, so it is applied in px units without further
                // conversion.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_smaller));
                // Converting with COMPLEX_UNIT_PX returns the value unchanged, so a margin_normal
                // of 16 px gives 16 px of top and bottom padding.
                int marginValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.margin_normal), getResources().getDisplayMetrics());
                textView.setPadding(0, marginValue, 0, marginValue);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                addView(textView);
            }
            // Restarts the cycle with the new children.
            startFlipping();
        }
    }
}
