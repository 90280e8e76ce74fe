/*
 * Shows a freshly cropped image file as a PersonalCardFragment2's portrait. It loads the file's
 * absolute path into the fragment's portrait view, using the fragment's activity as context.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class PortraitCropCallback implements PhotoUtils.CropCallback {
    final PersonalCardFragment2 fragment;

    PortraitCropCallback(PersonalCardFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File outFile) {
        ImageLoader.loadNoFormat(fragment.activity, outFile.getAbsolutePath(), fragment.getPortraitView());
    }
}
