/*
 * Slot tap handler: it records the tapped slot in the fragment's photoIndex before opening the
 * camera, so the photo and crop file names and the upload target all follow that slot.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import android.view.View;

class PhotoClickListener implements LiveGuideUploadAdapter.UploadListener {

    final LiveGuideUploadFragment fragment;

    PhotoClickListener(LiveGuideUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpload(View view, int pos) {
        //记录点击槽位的序列号
        fragment.photoIndex = pos;
        fragment.takePhoto();
    }
}
