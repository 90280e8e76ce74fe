/*
 * ShareUtil authorization callback that, on success, hands two of the returned values to a named
 * page JavaScript function through JsCallbackRunnable. Errors and cancellations only show toasts
 * and never reach the page.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import cn.sharesdk.framework.Platform;

import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ShareAuthCallback implements ShareUtil.AuthCallBack {
        final WebJsBridge presenter;
        final String callbackName;

        ShareAuthCallback(WebJsBridge presenter, String callbackName) {
            this.presenter = presenter;
            this.callbackName = callbackName;
        }

        @Override
        public void onSuccess(Platform platform, String firstValue, String secondValue, String thirdValue, String fourthValue) {
            // The runnable is posted to the WebView because WebView calls must run on its UI
            // thread. Note the order: fourthValue becomes the first JavaScript argument and
            // thirdValue the second.
            presenter.view.getWebView().post(new JsCallbackRunnable(this, fourthValue, thirdValue));
        }

        @Override
        public void onError(Platform platform, Throwable throwable) {
            // The throwable is logged, then a generic authorization-failure toast is shown.
            LogUtils.e("Exception:%s", throwable);
            UIHelper.showToast("授权失败");
        }

        @Override
        public void onCancel(Platform platform) {
            UIHelper.showToast("授权被取消");
        }
    }
