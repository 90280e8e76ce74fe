/*
 * Presenter contract for the card screen: load the card detail and show a list of photo URLs, plus
 * the lifecycle callbacks it inherits.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PersonalCardPresenter2 extends LifecycleCallback {
    void loadCardDetail();

    void showPhotos(List<String> urls);
}
