/*
 * Shows a freshly cropped portrait in the card, first resizing the portrait view to a fixed aspect
 * ratio.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.view.ViewGroup;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class AspectCropCallback6 implements PhotoUtils.CropCallback {
    final PersonalCardFragment6 fragment;

    AspectCropCallback6(PersonalCardFragment6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File file) {
        ViewGroup.LayoutParams params = fragment.getPortraitView().getLayoutParams();
        // Integer arithmetic keeps the height at 806/706 of the width: a width of 706 gives 806,
        // and 353 gives 403.
        params.height = params.width * 806 / 706;
        ImageLoader.loadNoFormat(fragment.activity, file.getAbsolutePath(), fragment.getPortraitView());
    }
}
