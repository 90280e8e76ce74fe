/*
 * Takes each cropped image file and puts its path at the front of the activity's crop records. It
 * then sets the choose adapter's visible count to the new record count, reloads the adapter from
 * all image paths and shows the new image on the first page.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class CropResultListener implements PhotoUtils.CropCallback {

    final PosterActivity activity;

    CropResultListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File outputFile) {
        // 每次第一张图片就是刚裁剪完的图片
        activity.cropRecords.addFirst(outputFile.getAbsolutePath());
        activity.chooseAdapter.setVisibleCount(activity.cropRecords.size());
        activity.chooseAdapter.setData(activity.getAllImagePaths());
        activity.refreshFirstPageImage(outputFile.getAbsolutePath());
    }
}
