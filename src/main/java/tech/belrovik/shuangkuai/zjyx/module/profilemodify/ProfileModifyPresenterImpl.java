/*
 * Backs a profile-editing screen. Each change* entry point stores the field being edited in
 * modifyType and asks the view for a dialog. updateField then turns the dialog's text into a
 * modify request that carries only that field. A successful modify response re-runs onStart, which
 * merges the profile fetch with a health-code query when a user model is present. onProfileLoaded
 * and onHealthCodeLoaded take the fetched models. refreshProfileView pushes the stored profile
 * into the view's setters.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.accountbind.AccountBind;
import tech.belrovik.shuangkuai.zjyx.api.accountbind.HealthCodeParams;
import tech.belrovik.shuangkuai.zjyx.api.common.Common;
import tech.belrovik.shuangkuai.zjyx.api.common.CommonParams;
import tech.belrovik.shuangkuai.zjyx.api.profile.Profile;
import tech.belrovik.shuangkuai.zjyx.api.profile.ProfileParams;
import tech.belrovik.shuangkuai.zjyx.model.HealthCodeModel;
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.module.profilemodify.ProfileModifyContract.ModifyType;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class ProfileModifyPresenterImpl implements ProfileModifyPresenter {

    ProfileModifyView view;

    /**
     * Field chosen by the latest change* call. updateField and ModifySubscriber's error text both
     * read it, and it stays null until the first such call.
     */
    private ModifyType modifyType;

    /**
     * Last profile stored by onProfileLoaded. refreshProfileView dereferences it without a null
     * check, so it must not run before a load.
     */
    private ProfileModel.ResultBean profile;

    /**
     * changeIndustry treats an empty list as not yet loaded and requests it. Otherwise it shows
     * these cached tags directly.
     */
    List<String> industryTags = new ArrayList<>();

    public ProfileModifyPresenterImpl(ProfileModifyView view) {
        this.view = view;
        // Hands this presenter back to the view as soon as the view reference is stored.
        view.onResult(this);
    }

    @Override
    public void changePhone() {
        // Selects the introduction field, and the dialog gets 100 as its third argument.
        setModifyType(ModifyType.Introduction);
        view.showInputDialog("简介修改", "请输入您的个人简介", 100);
    }

    @Override
    public void updateField(String text) {
        // Without a prior change* call there is no target field, so the text is dropped.
        if (modifyType == null) return;
        // Each case starts a fresh builder holding only the edited value, so the request carries
        // just that one field.
        ProfileParams.Modify.ProfileParamsBuilder builder = null;
        switch (modifyType) {
            case Name:
                builder = new ProfileParams.Modify.ProfileParamsBuilder().setName(text);
                break;
            case Gender:
                // Gender arrives as numeric text, and non-numeric text makes Integer.parseInt
                // throw NumberFormatException here.
                builder = new ProfileParams.Modify.ProfileParamsBuilder().setGender(Integer.parseInt(text));
                break;
            case Industry:
                builder = new ProfileParams.Modify.ProfileParamsBuilder().setInduTag(text);
                break;
            case Introduction:
                builder = new ProfileParams.Modify.ProfileParamsBuilder().setIntro(text);
                break;
            case WorkPhone:
                builder = new ProfileParams.Modify.ProfileParamsBuilder().setWorkPhone(text);
                break;
            case Address:
                builder = new ProfileParams.Modify.ProfileParamsBuilder().setAddress(text);
                break;
            case Code:
                builder = new ProfileParams.Modify.ProfileParamsBuilder().setCode(text);
                break;
            case InnerCode:
                builder = new ProfileParams.Modify.ProfileParamsBuilder().setInnerCode(text);
                break;
        }
        // A modifyType with no case above leaves the builder null, and nothing is sent.
        if (builder == null) return;
        // ModifySubscriber handles the reply, and a status of 0 reloads the profile.
        RxManager.getInstance().subscribe(view, NetManager.create(Profile.class).modifyProfile(builder.build()), new ModifySubscriber());
    }

    @Override
    public void changeJob() {
        // Selects the address field, with 500 as the dialog's third argument.
        setModifyType(ModifyType.Address);
        view.showInputDialog("地址修改", "请输入您的联系地址", 500);
    }

    @Override
    public void changeNickname() {
        setModifyType(ModifyType.Name);
        view.showInputDialog("名字修改", "请输入一个好听的名字吧", 10);
    }

    @Override
    public void changeEmail() {
        setModifyType(ModifyType.InnerCode);
        view.showInputDialog("揽装编号修改", "请输入您的揽装编号", 100);
    }

    @Override
    public void changePosition() {
        setModifyType(ModifyType.Code);
        view.showInputDialog("个人编号修改", "请输入您的个人编号", 100);
    }

    @Override
    public void changeIndustry() {
        if (industryTags.isEmpty()) {
            // The tag list request runs through RxManager bound to the view, and
            // IndustryListSubscriber gets this presenter.
            RxManager.getInstance().subscribe(view,NetManager.create(Common.class).indutagList(new CommonParams()),new IndustryListSubscriber(this,true,false));
        } else {
            showIndustryList();
        }
    }

    @Override
    public void changeGender() {
        setModifyType(ModifyType.Gender);
        view.showGenderDialog();
    }

    @Override
    public void changeAddress() {
        setModifyType(ModifyType.WorkPhone);
        // Selects the work-phone field, passing -1 as the dialog's third argument, unlike the
        // other input dialogs.
        view.showInputDialog("工作电话修改", "请输入您的工作联系电话", -1);
    }

    final void showIndustryList() {
        // Setting the field before showing the tags means the chosen tag text is later sent by
        // updateField as the industry.
        setModifyType(ModifyType.Industry);
        view.showIndustryDialog(industryTags);
    }

    @Override
    public void uploadAvatar(File file) {
        // The file is mapped through PhotoOptimizeFunction, then flat-mapped through
        // PortraitUploadFunction, and both receive this presenter. Scheduling and lifecycle
        // binding apply to the whole chain before PortraitUploadSubscriber receives the result.
        Observable.just(file)
                .map(new PhotoOptimizeFunction(this))
                .flatMap(new PortraitUploadFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new PortraitUploadSubscriber(this,true,false));
    }

    /**
     * View setters do not match the values they get. The phone slot shows the intro, birthday
     * shows the phone, address shows the work phone, job shows the address, and position and email
     * show the two codes.
     */
    public void refreshProfileView() {
        view.setAvatar(profile.getPortrait());
        view.setNickname(profile.getName());
        view.setPhone(profile.getIntro());
        // 0 shows the unset text, 1 shows 男, and any other value shows 女, e.g. 2 gives 女.
        view.setGender(profile.getGender() == 0 ? "尚未设置" : profile.getGender() == 1 ? "男" : "女");
        view.setBirthday(profile.getPhone());
        view.setAddress(orDefault(profile.getWorkPhone()));
        view.setIndustry(orDefault(profile.getInduTag()));
        view.setCompany(profile.getCompanyName());
        view.setJob(orDefault(profile.getAddress()));
        view.setPosition(profile.getCode());
        view.setEmail(profile.getInnerCode());
        view.setSignature(profile.getBossCode());
        view.setHobby(profile.getEmploymentType());
        // With null or empty photoUrls the view still gets a JSON array, "[]". Three URLs give a
        // count of 3 and a three-element array.
        if (profile.getPhotoUrls() == null || profile.getPhotoUrls().size() == 0) {
            view.setEducation("未上传图片");
            view.setIndustryCode(JSON.toJSONString(new ArrayList<String>()));
        } else {
            view.setEducation("已上传" + profile.getPhotoUrls().size() + "图片");
            view.setIndustryCode(JSON.toJSONString(profile.getPhotoUrls()));
        }
    }

    @Override
    public void onStart() {
        // Holds one or two sources. mergeArray passes each result to the single subscriber in
        // whatever order the responses arrive.
        List<ObservableSource> ps = new ArrayList<>();
        ps.add(NetManager.create(Profile.class).getProfile(new ProfileParams.Profile(view.getUserId())));
        UserModel me = SKApplication.getUserModel();
        // Without a user model only the profile is requested.
        if (me != null)
            ps.add(NetManager.create(AccountBind.class)
                    .queryHealthCode(new HealthCodeParams(me.getUser().getUserid(), false)));
        Observable.mergeArray(ps.toArray(new ObservableSource[ps.size()]))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new ProfileInfoSubscriber(ProfileModifyPresenterImpl.this, true, false));
    }

    void onProfileLoaded(ProfileModel response) {
        ProfileModel.ResultBean user = response.getResult();
        UserModel me = SKApplication.getUserModel();
        // With no user model the app goes to login and clears data, and the profile is neither
        // stored nor shown.
        if (me == null) {
            CommonsUtils.toLoginAndClear(view.getFragment().getActivity());
            return;
        }
        // Only the viewer's own profile is copied into the cached user model. The JSON round trip
        // converts ResultBean to UserBean by matching property names.
        if (user.getUserid().equals(me.getUser().getUserid())) {
            me.setUser(JSON.parseObject(JSON.toJSONString(user), UserModel.UserBean.class));
        }
        profile = user;
        refreshProfileView();
        // The broadcast goes out after the view is refreshed.
        CommonsUtils.sendBroadCast(view.getFragment().getActivity(), "BROADCAST_ME_USER");
    }

    @Override
    public void onStop() {

    }

    public void setModifyType(ModifyType modifyType) {
        this.modifyType = modifyType;
    }

    @NonNull
    private String orDefault(String code) {
        // Null or empty text becomes the unset placeholder.
        return TextUtils.isEmpty(code) ? "尚未设置" : code;
    }

    public void onHealthCodeLoaded(HealthCodeModel response) {
        // A null response is ignored. The flag is false only when the query status equals "NONE",
        // and a null status gives true.
        if (response != null)
            view.setHealthCode(response.getCodeName(), !Objects.equals("NONE", response.getQueryStatus()));
    }

    /**
     * Being an inner class, it reads the presenter's modifyType at reply time rather than at
     * request time.
     */
    private class ModifySubscriber extends RxSubscriber<Response<String>> {
        ModifySubscriber() {
            super(true, false);
        }

        @Override
        protected void _onError() {
            showErrorMessage();
        }

        private void showErrorMessage() {
            String field = "信息";
            // Code and InnerCode keep the generic word set above.
            switch (modifyType) {
                case Name:
                    field = "名字";
                    break;
                case Gender:
                    field = "性别";
                    break;
                case WorkPhone:
                    field = "工作电话";
                    break;
                case Industry:
                    field = "行业";
                    break;
                case Introduction:
                    field = "简介";
                    break;
                case Address:
                    field = "地址";
                    break;
                case Code:
                    break;
                case InnerCode:
                    break;
            }
            view.showMessage("抱歉，" + field + "修改失败。请稍后再试！");
        }

        @Override
        protected void hideLoading() {
            view.hideLoading();
        }

        @Override
        protected void showLoading() {
            view.showLoading();
        }

        @Override
        protected void _onNext(Response<String> o) {
            // Only status 0 counts as success and reloads through onStart. Any other status shows
            // the same message as a failed request.
            if (o.getStatus() == 0)
                ProfileModifyPresenterImpl.this.onStart();
            else showErrorMessage();
        }
    }
}
