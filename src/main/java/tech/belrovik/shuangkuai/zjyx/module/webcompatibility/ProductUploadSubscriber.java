/*
 * Handles the reply to a product listing request. It mirrors ProductOfflineSubscriber with listing
 * messages: it drives the presenter view's loading indicator, and on success it closes the choice
 * dialog and broadcasts the same product change action.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ProductUploadSubscriber extends RxSubscriber<Response<String>> {
        final WebJsBridge presenter;

        ProductUploadSubscriber(WebJsBridge presenter, boolean isShowLoading, boolean isSpecial) {
            super(isShowLoading, isSpecial);
            this.presenter = presenter;
        }

        @Override protected void _onError() {
            UIHelper.showToast("上架失败");
        }

        @Override protected void hideLoading() {
            presenter.view.dismissLoading();
        }

        @Override protected void showLoading() {
            presenter.view.showLoading();
        }

        /**
         * Status 0 is success. The broadcast action matches the take-down path, so receivers
         * cannot tell listing from take-down by the action alone.
         */
        @Override protected void _onNext(Response<String> model) {
            if (model.getStatus() == 0) {
                presenter.view.dismissChoiceDialog();
                UIHelper.showToast("上架成功");
                CommonsUtils.sendBroadCast(presenter.view.getFragment().getActivity(), "BROADCAST_PRODUCT_ADD_REMOVE");
            } else {
                // A non-zero status reuses the error path and shows the same failure toast.
                _onError();
            }
        }
    }
