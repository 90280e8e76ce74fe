/*
 * Handles a choice in the personal card menu dialog by position: the first two items open an
 * activity for a result, the third starts an image upload for the current poster image path, and
 * any other position does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.module.personalcard.edit.PersonalCardEditActivity;
import tech.belrovik.shuangkuai.zjyx.module.personalcard.info.PersonalCardInfoActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PersonalCardMenuCallback implements MaterialDialog.ListCallback {

    final PosterProductActivity activity;

    PersonalCardMenuCallback(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (position == 0) {
            // 编辑
            Intent intent = new Intent(activity, PersonalCardEditActivity.class);
            // The activity's onActivityResult receives request code 11 for this launch, while the
            // view item below uses 10, so the two results can be told apart.
            activity.startActivityForResult(intent, 11);
        } else if (position == 1) {
            // 查看
            Intent intent = new Intent(activity, PersonalCardInfoActivity.class);
            activity.startActivityForResult(intent, 10);
        } else if (position == 2) {
            // 上传图片
            UIHelper.imageUpload(activity, activity.getPosterImagePath());
        }
    }
}
