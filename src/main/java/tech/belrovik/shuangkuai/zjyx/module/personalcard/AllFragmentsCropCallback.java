/*
 * Takes the file produced by the photo crop flow and stores its absolute path as the activity's
 * card URL cache. It then shows that path as the portrait on every page in the activity's page
 * list.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class AllFragmentsCropCallback implements PhotoUtils.CropCallback {
    final PersonalCardActivity activity;

    AllFragmentsCropCallback(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File outFile) {
        activity.cardUrlCache = outFile.getAbsolutePath();
        for (PersonalCardView2 page : activity.pages) {
            page.showPortrait(outFile.getAbsolutePath());
        }
    }
}
