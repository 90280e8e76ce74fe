/*
 * Routes a cropped photo by the activity's photoIndex. Indexes 0 and 1 send it to recognizeIdCard
 * with side codes "1" and "2", and index 2 sends it to compressAndUpload.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class CropResultCallbackV2 implements PhotoUtils.CropCallback {

    final NetworkRegisterActivity2 activity;

    CropResultCallbackV2(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void callback(java.io.File file) {
        // photoIndex must be set before the crop finishes. Any other value matches no case, so
        // nothing happens. Each call's exception is only logged, so failures show nothing to the
        // user from here.
        switch (activity.photoIndex) {
            case 0:
                try {
                    activity.recognizeIdCard("1", file);
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }
                break;
            case 1:
                try {
                    activity.recognizeIdCard("2", file);
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }
                break;
            case 2:
                try {
                    activity.compressAndUpload(file);
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }
                break;
        }
    }

}
