/*
 * Defines the contract between a profile-editing screen and its presenter. View holds display
 * setters for each profile field, dialogs for choosing or typing values, photo and album entry
 * points, and getters for user id, image paths and picture JSON. Presenter holds one modify action
 * per editable field plus portrait upload.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface ProfileModifyContract {

    /**
     * View is typed by the Presenter declared below, binding each view to this contract's
     * presenter.
     */
    interface View extends BaseView<Presenter> {

        void setPortrait(String avatar);

        void setUserName(String userName);

        void setIntroduction(String intro);

        void setGender(String gender);

        void setPhone(String phone);

        void setCompany(String company);

        void setWorkPhone(String workPhone);

        void setIndustry(String industry);

        void setAddress(String address);

        void setCode(String code);

        void setInnerCode(String innerCode);

        void setPicNum(String num);

        void setPicJson(String json);

        void showImageUpdateModeSelectorDialog();

        void openAlbum();

        void takePhoto();

        void showGenderSelector();

        void showIndustrySelector(List<String> strings);

        void showProfileInputDialog(String title,String hint,int limit);

        void showAlert(String message);

        void showLoading();

        void hideLoading();

        void showProfileErrorDialog();

        void toBack();

        BaseFragment getFragment();

        String getUserId();

        /**
         * The raw photo path and the cropped image path are exposed separately.
         */
        String getPhotoImagePath();

        String getCropImagePath();

        String getPicJson();
    }

    interface Presenter extends BasePresenter{

        void setData();

        /**
         * Unlike the modify actions, portrait upload receives its input directly as a File.
         */
        void uploadPortrait(File cropFile);

        void modifyName();

        void modifyGender();

        void modifyWorkPhone();

        void modifyIndustry();

        void modifyIntroduction();

        void modifyAddress();

        void modifyCode();

        void modifyInnerCode();

        void setModifyMode(ModifyType modifyMode);

        void inputString(String value);
    }

    /**
     * Eight values, one for each modify method in Presenter.
     */
    enum ModifyType{
        Name,Gender,WorkPhone,Industry,Introduction,Address,Code,InnerCode
    }

}
