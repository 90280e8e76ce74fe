/*
 * Handles the profile reply during launch. Status 0 stores the returned user, converted through
 * JSON, on a user model and continues to main; any other status goes to login.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ProfileSubscriber extends RxSubscriber<ProfileModel> {

    private final LaunchPresenterImpl presenter;

    ProfileSubscriber(LaunchPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ProfileModel profileModel) {
        if (profileModel.getStatus() == 0) {
            UserModel userModel = SKApplication.getUserModel();
            if (userModel == null) {
                userModel = new UserModel();
            }

            // Passing the result through a JSON string maps whatever type getResult returns onto
            // UserBean's fields.
            userModel.setUser(JSON.parseObject(
                    JSON.toJSONString(profileModel.getResult()), UserModel.UserBean.class
            ));

            presenter.goMain();
        } else {
            presenter.goLogin();
        }
    }

    @Override
    protected void _onError() {
        // A failed request also falls back to login.
        presenter.goLogin();
    }

}
