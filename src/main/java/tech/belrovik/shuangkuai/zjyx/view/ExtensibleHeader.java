/*
 * Builds a header entirely in code: a back TextView on the left, a centered single-line title, and
 * a right-aligned horizontal LinearLayout that callers can fill with their own views. Sizes follow
 * a 640-pixel-wide design and are multiplied by scale, which is the screen width divided by 640.
 * Each child getter creates its view lazily and caches it. init calls the getters once to add the
 * children, and later calls return the same instances. The back button's click listener is built
 * with this header, and setOnBackListener stores the callback that getOnBackListener exposes.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;

public class ExtensibleHeader extends RelativeLayout {

    private float scale;

    private TextView backButton;

    private TextView titleView;

    private LinearLayout extensibleLayout;

    OnBackListener backListener;

    public interface OnBackListener {
        void onBack(View view);
    }

    public ExtensibleHeader(Context context) {
        this(context, null);
    }

    public ExtensibleHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtensibleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // On a 1080 px wide screen, scale is 1080 / 640 = 1.6875. A 30 px design size becomes
        // about 50.6 px.
        scale = getResources().getDisplayMetrics().widthPixels / 640f;
        setBackgroundColor(getColorValue(R.color.color_primary));
        // Children are drawn in this order, so the extensible layout draws above the title where
        // they overlap.
        addView(getBackButton());
        addView(getTitle());
        addView(getExtensibleLayout());
    }

    /**
     * 返回按钮
     *
     * @return 返回按钮
     */
    public TextView getBackButton() {
        // Public and cached, so callers can restyle the same button that init added.
        if (null == backButton) {
            backButton = new TextView(getContext());
            backButton.setText("返回");
            backButton.setTextColor(getColorValue(R.color.color_accent));
            backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) 30 * scale);
            // 20 design pixels, truncated to an int; at scale 1.6875 this gives 33 px on every
            // side.
            int padding = (int) (20 * scale);
            backButton.setPadding(padding, padding, padding, padding);
            backButton.setSingleLine(true);
            LayoutParams backButtonLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            backButtonLayoutParams.addRule(CENTER_VERTICAL);
            backButton.setLayoutParams(backButtonLayoutParams);
            backButton.setOnClickListener(new ExtensibleHeaderBackClickListener(this));
        }

        return backButton;
    }

    /**
     * 头部的扩展布局
     *
     * @return 布局
     */
    public LinearLayout getExtensibleLayout() {
        // Callers add their own views here; it hugs its content at the right edge, centered
        // vertically.
        if (null == extensibleLayout) {
            extensibleLayout = new LinearLayout(getContext());
            extensibleLayout.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            layoutParams.addRule(CENTER_VERTICAL);
            extensibleLayout.setLayoutParams(layoutParams);
        }
        return extensibleLayout;
    }

    public OnBackListener getOnBackListener() {
        return backListener;
    }

    /**
     * 可扩展的标题
     *
     * @return 获取标题View
     */
    public TextView getTitle() {

        if (null == titleView) {
            titleView = new TextView(getContext());
            titleView.setTextColor(getColorValue(R.color.color_accent));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) 36 * scale);
            // 320 / 640 of the scaled width always caps the title at half the screen width, for
            // example 540 px on a 1080 px screen; longer text ends with an ellipsis.
            titleView.setMaxWidth((int) (320 * scale));
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setSingleLine(true);
            LayoutParams titleViewLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleViewLayoutParams.addRule(CENTER_IN_PARENT);
            titleView.setLayoutParams(titleViewLayoutParams);
        }

        return titleView;
    }

    public void setOnBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * 设置标题
     *
     * @param title 标题名称
     */
    public void setTitle(String title) {
        // titleView always exists by now, because init created it in the constructor.
        titleView.setText(title);
    }

    private int getColorValue(@ColorRes int colorRes) {
        // Resolves a color resource ID to its color value for the current resources.
        return getResources().getColor(colorRes);
    }
}
