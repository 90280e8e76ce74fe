/*
 * Turns the image source dialog's choice into a permission request: position 0 leads to the
 * camera, position 1 to the album, and other positions do nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ImageSourceListener implements MaterialDialog.ListCallback {

    final PartnerUploadFragment fragment;

    ImageSourceListener(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Positions follow the item order of R.array.image_source.
        switch (position) {
            case 0: //拍照
                fragment.requestCameraPermission();
                break;
            case 1: //从相册获取图片
                fragment.requestAlbumPermission();
                break;
            default:break;
        }
    }
}
