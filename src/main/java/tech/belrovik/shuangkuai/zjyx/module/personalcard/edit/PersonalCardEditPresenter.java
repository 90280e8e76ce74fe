/*
 * Presenter contract for card editing: it loads the card, takes a chosen image file, and submits
 * the edited fields, tags and image values.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PersonalCardEditPresenter extends LifecycleCallback {

    void loadCardData();

    void onImageSelected(File imageFile);

    void submitCard(String phone, String name, String email, String position, String workTime, String bgImagePath, String portraitPath, List<String> tags);

}
