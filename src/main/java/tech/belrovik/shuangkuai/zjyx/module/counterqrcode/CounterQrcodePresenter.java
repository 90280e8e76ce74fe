/*
 * Operations a card page hands to its presenter: saving its image and giving the path of that
 * image file.
 */
package tech.belrovik.shuangkuai.zjyx.module.counterqrcode;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CounterQrcodePresenter extends LifecycleCallback {
    void saveImage();

    String getImagePath();
}
