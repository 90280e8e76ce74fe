/*
 * Consumes one stream that carries two kinds of result, the profile itself and a health-code
 * response, and sends each to the matching presenter callback. Profile failures, whether by status
 * or by transport error, show the load-error dialog, whose confirm button leaves the screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import tech.belrovik.shuangkuai.zjyx.model.HealthCodeModel;
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ProfileInfoSubscriber extends RxSubscriber<Object> {
    final ProfileModifyPresenterImpl presenter;
    ProfileInfoSubscriber(ProfileModifyPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showLoadUserInfoError();
    }

    @Override
    protected void _onNext(Object response) {
        // Responses that are neither a ProfileModel nor a Response are ignored without a message.
        if (response instanceof ProfileModel) {
            ProfileModel profileModel = (ProfileModel) response;
            if (profileModel.getStatus() == 0) {
                presenter.onProfileLoaded(profileModel);
            } else {
                presenter.view.showLoadUserInfoError();
            }
        } else if (response instanceof Response) {
            // The health-code response's status is not checked; only the result's type decides,
            // and a result that is not a HealthCodeModel is dropped.
            Object result = ((Response) response).getResult();
            if (result instanceof HealthCodeModel) {
                HealthCodeModel healthCodeModel = (HealthCodeModel) result;
                presenter.onHealthCodeLoaded(healthCodeModel);
            }
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
