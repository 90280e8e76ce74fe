/*
 * Takes a confirmed photo path to delete and a finished photo file; PartnerUploadFragment receives
 * it through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PartnerUploadView extends LifecycleCallback {

    void deletePhoto(String filePath);

    void onPhotoFileReady(File file);
}
