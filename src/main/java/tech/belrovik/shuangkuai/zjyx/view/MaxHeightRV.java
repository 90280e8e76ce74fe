/*
 * Caps the measured height of a RecyclerView. The constructors read an optional maxHeight and
 * heightRatio from attributes, and applyMaxHeight then limits the cap to heightRatio times the
 * display height. onMeasure rewrites the incoming height spec so it never exceeds the cap.
 * applyMaxHeight must run after readAttributes, which is the order in each constructor.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.WindowManager;

import tech.belrovik.shuangkuai.zjyx.R;

/**
 * 最大高度的  RecyclerView
 */
public class MaxHeightRV extends RecyclerView {

    /**
     * Fraction of the display height used as the cap. It is also the upper bound when maxHeight is
     * given.
     */
    private float heightRatio = 0.6f;

    /**
     * Zero until set; applyMaxHeight replaces a zero or negative value with the ratio-based
     * height.
     */
    private float maxHeight = 0;

    public MaxHeightRV(Context context) {
        super(context);
        // With no attributes, the cap is 0.6 of the display height.
        applyMaxHeight();
    }

    public MaxHeightRV(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    public MaxHeightRV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        applyMaxHeight();
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRV);
        int attrCount = attributes.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attribute = attributes.getIndex(i);

            if (attribute == R.styleable.MaxHeightRV_heightRatio) {
                heightRatio = attributes.getFloat(attribute, 0.6f);
            } else if (attribute == R.styleable.MaxHeightRV_maxHeight) {
                // getDimension returns pixels as a float, already converted from dp or sp.
                maxHeight = attributes.getDimension(attribute, 0);
            }
        }
        // The TypedArray is recycled once all indices have been read.
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        // The three tests cover every mode, so the cap applies in all of them. The mode itself is
        // kept, so an EXACTLY 2000 spec with a cap of 1152 becomes EXACTLY 1152.
        if (heightMode == MeasureSpec.EXACTLY
                || heightMode == MeasureSpec.UNSPECIFIED
                || heightMode == MeasureSpec.AT_MOST) {
            if (heightSize > maxHeight) {
                heightSize = (int) maxHeight;
            }
        }
        heightSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthSpec, heightSpec);
    }

    private void applyMaxHeight() {
        // On a 1920 px display with ratio 0.6, the cap is 1152 px. An attribute maxHeight of 800
        // stays 800, because min(800, 1152) = 800.
        if (maxHeight <= 0) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, heightRatio * getScreenHeight(getContext()));
        }
    }

    /**
     * 获取屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    private int getScreenHeight(Context context) {
        // Returns the default display's height in pixels.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

}
