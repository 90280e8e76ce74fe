/*
 * Handles the picture-source list dialog: the first item starts the camera and the second opens
 * the album.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PosterMPListCallback implements MaterialDialog.ListCallback {
  final PosterMPActivity activity;

  PosterMPListCallback(PosterMPActivity activity) {
    this.activity = activity;
  }

  @Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    // Any other position does nothing.
    switch (position) {
      case 0:
        activity.takePhoto();
        break;
      case 1:
        activity.openAlbum();
        break;
    }
  }
}
