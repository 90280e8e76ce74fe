/*
 * A page transformer for a tilted carousel: the centered page is flat and full size. Neighboring
 * pages shrink toward 0.7 and turn up to 10 degrees about the Y axis, pivoting on the edge that
 * faces the center page.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransform implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Every page pivots at its vertical center, so scaling and rotation stay centered top to
        // bottom.
        page.setPivotY(page.getHeight() / 2);
        // Pages further left than one page width keep the end state: scale 0.7, rotation 10 and
        // pivot at the right edge.
        if (position < -1) {
            page.setRotationY(10);
            page.setPivotX(page.getWidth());
            page.setScaleX((float) 0.7);
            page.setScaleY((float) 0.7);
        } else if (position <= 1) {
            page.setRotationY(10 * -position);
            if (position < 0) {
                page.setPivotX(page.getWidth() * (0.5f + 0.5f * -position));
                page.setPivotX(page.getWidth());
                page.setScaleX(0.7f + 0.3f * (1 + position));//缩放由0.7变到1
                page.setScaleY(0.7f + 0.3f * (1 + position));//缩放由0.7变到1
            } else {
                page.setPivotX(page.getWidth() * (0.5f * (1 - position)));
                page.setPivotX(0);
                page.setScaleX(0.7f + 0.3f * (1 - position));//缩放由1变到0.7
                page.setScaleY(0.7f + 0.3f * (1 - position));//缩放由1变到0.7
            }
        } else {
            // Pages further right than one page width keep the mirrored end state: scale 0.7,
            // rotation −10 and pivot at the left edge.
            page.setRotationY(-10);
            page.setPivotX(0);
            page.setScaleX((float) 0.7);
            page.setScaleY((float) 0.7);
        }
    }
}
