/*
 * Takes the compressed file from a crop and puts its path at the front of the activity's crop
 * history. It then updates the chooser adapter and shows the new image in the poster fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class CropResultCallback implements PhotoUtils.CropCallback {
  final PosterMPActivity activity;

  CropResultCallback(PosterMPActivity activity) {
    this.activity = activity;
  }

  @Override public void callback(File compressed) {
    this.activity.cropRecords.addFirst(compressed.getAbsolutePath());
    // The adapter's visible count is set to the new history size before its data is replaced.
    this.activity.chooseAdapter.setVisibleCount(this.activity.cropRecords.size());
    this.activity.chooseAdapter.setData(this.activity.getAllImages());
    this.activity.refreshFragmentImage(compressed.getAbsolutePath());
  }
}
