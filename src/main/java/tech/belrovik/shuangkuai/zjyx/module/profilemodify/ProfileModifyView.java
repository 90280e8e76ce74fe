/*
 * Contract the presenter uses to drive the profile screen: per-field setters, loading and message
 * dialogs, the input, gender and industry pickers, and access to the hosting fragment and the user
 * id being shown. ResultCallback hands the presenter back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface ProfileModifyView extends ResultCallback<ProfileModifyPresenter> {
    void setAvatar(String avatarUrl);

    void setNickname(String nickname);

    void setPhone(String phone);

    void setGender(String gender);

    void setBirthday(String birthday);

    void setAddress(String address);

    void setIndustry(String industry);

    void setCompany(String company);

    void setJob(String job);

    void setPosition(String position);

    void setEmail(String email);

    void setEducation(String education);

    void setSignature(String signature);

    void setHobby(String hobby);

    void showLoading();

    void hideLoading();

    BaseFragment getFragment();

    void showMessage(String message);

    /**
     * In the fragment's implementation, a negative maxLength selects phone input limited to 20
     * characters.
     */
    void showInputDialog(String title, String prefill, int maxLength);

    /**
     * The visible flag controls whether the health-code row is shown, in addition to its text
     * being set.
     */
    void setHealthCode(String healthCode, boolean visible);

    void showGenderDialog();

    void showIndustryDialog(List<String> industryTags);

    void setIndustryCode(String industryCode);

    void showLoadUserInfoError();

    String getUserId();
}
