/*
 * Once a crop finishes, loads the cropped image file by its absolute path into the card's portrait
 * view, leaving the view's size as it is.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class PersonalCardCropCallback4 implements PhotoUtils.CropCallback {
    final PersonalCardFragment4 fragment;

    PersonalCardCropCallback4(PersonalCardFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File file) {
        ImageLoader.loadNoFormat(fragment.activity, file.getAbsolutePath(), fragment.getPortraitView());
    }
}
