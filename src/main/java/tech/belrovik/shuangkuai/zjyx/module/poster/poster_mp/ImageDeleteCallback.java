/*
 * Runs when the delete dialog's positive button is pressed. It removes one cropped image path from
 * the activity's records and removes the matching item from the chooser adapter.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ImageDeleteCallback implements MaterialDialog.SingleButtonCallback {
  final PosterChooseDeleteListener owner;
  final String path;
  final int position;

  ImageDeleteCallback(PosterChooseDeleteListener owner, String path, int position) {
    this.owner = owner;
    this.path = path;
    this.position = position;
  }

  @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    this.owner.activity.cropRecords.remove(path);
    // The visible count is updated to the smaller record size before the adapter item is removed.
    this.owner.activity.chooseAdapter.setVisibleCount(this.owner.activity.cropRecords.size());
    this.owner.activity.chooseAdapter.removeItem(position);
  }
}
