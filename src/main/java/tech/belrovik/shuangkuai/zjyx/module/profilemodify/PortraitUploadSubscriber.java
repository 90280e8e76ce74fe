/*
 * Handles the portrait upload result, showing and hiding the loading dialog through the
 * presenter's view. On success it stores the new portrait URL on the cached user, shows it in the
 * view and sends two broadcasts; on failure it shows a retry message.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.PortraitModel;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class PortraitUploadSubscriber extends RxSubscriber<PortraitModel> {
    final ProfileModifyPresenterImpl presenter;

    PortraitUploadSubscriber(ProfileModifyPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("头像上传失败，请稍后重试。");
    }

    @Override
    protected void _onNext(PortraitModel response) {
        // A non-zero status shows the same message as a transport error.
        if (response.getStatus() == 0) {
            UserModel userModel = SKApplication.getUserModel();
            String portrait_url = response.getResult().getPortrait_url();
            // The cached user is updated in memory so later reads of SKApplication.getUserModel() see
            // the new portrait.
            userModel.getUser().setPortrait(portrait_url);
            presenter.view.setAvatar(portrait_url);
            // Both broadcasts use the fragment's activity as context and are sent in this order:
            // BROADCAST_ME_USER, then BROADCAST_PORTRAIT_UPDATE.
            CommonsUtils.sendBroadCast(presenter.view.getFragment().getActivity(), "BROADCAST_ME_USER");
            CommonsUtils.sendBroadCast(presenter.view.getFragment().getActivity(), "BROADCAST_PORTRAIT_UPDATE");
        } else {
            presenter.view.showMessage("头像上传失败，请稍后重试。");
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
