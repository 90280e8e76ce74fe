/*
 * Turns a delete tap in the poster image chooser into a confirmation dialog. Only the positive
 * button, through ImageDeleteCallback, removes the image.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterChooseAdapter;

class PosterChooseDeleteListener implements PosterChooseAdapter.OnDeleteListener {
  final PosterMPActivity activity;

  PosterChooseDeleteListener(PosterMPActivity activity) {
    this.activity = activity;
  }

  @Override public void onDelete(int position, final String data) {
    // The tapped position and path are captured now, so the dialog acts on the item as it was when
    // it was tapped.
    new MaterialDialog.Builder(this.activity).content("确认删除本张图片吗？")
        .positiveText(R.string.md_btn_positive)
        .negativeText(R.string.md_btn_negative)
        .onPositive(new ImageDeleteCallback(this, data, position))
        .show();
  }
}
