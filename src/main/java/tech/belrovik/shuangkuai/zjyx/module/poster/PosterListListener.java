/*
 * Maps the picker dialog's item index to an action. Index 0 takes a photo and index 1 opens the
 * album; any other index does nothing, so the dialog's item order must match these cases.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PosterListListener implements MaterialDialog.ListCallback { // 单击打开相机或者相册的回调

    final PosterActivity activity;

    PosterListListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                activity.openAlbum();
                break;
        }
    }
}
