/*
 * Handles a cropped product image: its absolute path is stored in cardTitle, then either shown
 * directly on a PersonalCard page or added to the thumbnail list.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class ProductImageCropCallback implements PhotoUtils.CropCallback {
    final PosterProductActivity activity;

    ProductImageCropCallback(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        activity.cardTitle = file.getAbsolutePath();
        if (activity.getCurrentFragment().dispatchVisible()) {
            activity.getCurrentFragment().loadImage(activity.cardTitle);
        } else {
            activity.imagePaths.add(activity.cardTitle);
            // The new image becomes the selection; with 2 paths already listed it lands at index
            // 2, the adapter refreshes and the poster shows it.
            activity.selectedIndex = activity.imagePaths.size() - 1;
            activity.chooseAdapter.notifyDataSetChanged();
            activity.setPosterImage(activity.selectedIndex);
        }
    }
}
