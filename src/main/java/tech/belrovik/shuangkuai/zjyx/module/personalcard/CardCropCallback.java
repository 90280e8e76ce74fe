/*
 * Handles a finished crop by showing the image as the card preview. It then adds the image to the
 * front of the cache records and to the chooser list, and leaves image upload mode.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.model.ChooseBean;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class CardCropCallback implements PhotoUtils.CropCallback {
    final PersonalCardActivity activity;

    CardCropCallback(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File outFile) {
        // Only page 0 is checked. If it is already a PersonalCardFragment, it just takes the new
        // preview. Otherwise the pager is reset to a new PersonalCardFragment, and the preview and
        // stored card detail are applied again.
        if (activity.pages.get(0) instanceof PersonalCardFragment) {
            activity.pages.get(0).showPreviewImage(outFile.getAbsolutePath());
        } else {
            activity.pagerAdapter.resetFragments(PersonalCardFragment.newInstance());
            activity.refreshPreviewImage(outFile.getAbsolutePath());
            activity.showCardDetail(activity.cardDetail);
        }
        activity.cacheRecords.addFirst(outFile.getAbsolutePath());
        // The insert goes at index 8, so the chooser list must already hold at least 8 items or
        // add throws IndexOutOfBoundsException. The "cache" tag sends later taps on this item to
        // PersonalCardFragment.
        activity.chooseAdapter.getData().add(8, new ChooseBean("cache", outFile.getAbsolutePath()));
        activity.chooseAdapter.notifyDataSetChanged();
        activity.imageUploadMode = false;
    }
}
