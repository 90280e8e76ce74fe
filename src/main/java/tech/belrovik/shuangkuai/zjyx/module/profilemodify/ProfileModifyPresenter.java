/*
 * Actions the fragment triggers on its presenter. The change* methods are called on row clicks,
 * updateField receives values from the input, gender and industry dialogs, and uploadAvatar
 * receives the cropped photo.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface ProfileModifyPresenter extends LifecycleCallback {
    void changeNickname();
    void changeIndustry();
    void changeJob();
    void changePosition();
    void changeAddress();
    void changeGender();
    void changeEmail();
    void changePhone();
    void uploadAvatar(File photoFile);
    void updateField(String input);
}
