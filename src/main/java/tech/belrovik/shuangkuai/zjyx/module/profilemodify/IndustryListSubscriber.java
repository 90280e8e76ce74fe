/*
 * Receives the industry list response for the presenter, showing and hiding the view's loading
 * dialog around the request. On success it appends the parsed names to presenter.industryTags and
 * asks the presenter to show them.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class IndustryListSubscriber extends RxSubscriber<Response<String>> {
    final ProfileModifyPresenterImpl presenter;
    IndustryListSubscriber(ProfileModifyPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter=presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("行业列表获取失败");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> response) {
        // Status 0 is success; any other status shows the same failure message as a transport
        // error.
        if (response.getStatus() == 0) {
            List<String> industries =
                    JSON.parseArray(response.getResult(), String.class);
            // A null parse result leaves the list unchanged and shows nothing, with no error
            // message.
            if (industries != null) {
                // addAll appends, so tags from an earlier load stay in the list.
                presenter.industryTags.addAll(industries);
                presenter.showIndustryList();
            }
        } else {
            _onError();
        }
    }
}
