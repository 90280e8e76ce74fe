/*
 * Presenter contract for the guide upload screen: upload one photo file, or submit the template
 * id, address, description and uploaded image URLs.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface GuidePresenter extends LifecycleCallback {
    void uploadPhoto(File file);

    void submitGuide(int templateId, String address, String description, List<String> imgUrls);
}
