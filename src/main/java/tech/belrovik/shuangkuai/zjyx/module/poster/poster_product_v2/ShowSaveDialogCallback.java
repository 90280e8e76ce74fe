/*
 * Invoked as a HealthCodeUtils.Next step, it asks in a dialog whether to save the poster to the
 * album; only the positive button runs SavePosterCallback, which reaches the fragment through this
 * object.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;

class ShowSaveDialogCallback implements HealthCodeUtils.Next {

    final PosterProductFragment fragment;

    ShowSaveDialogCallback(PosterProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        MaterialDialog dialog = new MaterialDialog.Builder(fragment.activity)
                .title("保存到相册")
                .content("是否保存海报进相册？")
                .positiveText(2131689605)
                .negativeText(2131689571)
                .onPositive(new SavePosterCallback(this))
                .build();
        dialog.show();
    }
}
