/*
 * Acts on the choice made in a list dialog. Item 0 opens the card edit screen with request code
 * 11, item 1 opens the card info screen with request code 10, and item 2 starts an image upload
 * aimed at the activity's photo path.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.module.personalcard.edit.PersonalCardEditActivity;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.info.PersonalCardInfoActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ImageSourceListener implements MaterialDialog.ListCallback {
    final PersonalCardActivity activity;

    ImageSourceListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // The request codes are what tell the two returning screens apart when their results come
        // back to the activity. Indexes above 2 do nothing.
        if (which == 0) {
            Intent intent = new Intent(activity, PersonalCardEditActivity.class);
            activity.startActivityForResult(intent, 11);
        } else if (which == 1) {
            Intent intent = new Intent(activity, PersonalCardInfoActivity.class);
            activity.startActivityForResult(intent, 10);
        } else if (which == 2) {
            UIHelper.imageUpload(activity, activity.getPhotoPath());
        }
    }
}
